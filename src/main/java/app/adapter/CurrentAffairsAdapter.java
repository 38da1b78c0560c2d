/*
 * Shows current-affairs articles in element_current_affairs rows, setting each title and a
 * computed view count. The count combines the article's numeric id with a figure that grows with
 * the days since a fixed start date, using a different daily step for even and odd positions. Each
 * holder wires its row and its share area to shared click-listener classes, passing itself and a
 * numeric code.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DispatchingClickListener;
import app.listeners.ViewClickHandler;
import app.utils.AppUtils;

import com.tornevo.core.model.CaModel;
import com.rv.manushi.study.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class CurrentAffairsAdapter extends RecyclerView.Adapter  {

    public Activity activity;
    public Context context;

    public final class CurrentAffairsViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView viewCountText;
        public LinearLayout shareLayout;
        public LinearLayout itemLayout;
        /**
         * Both fields hold the enclosing adapter, so the listener classes given this holder can
         * reach it.
         */
        public final CurrentAffairsAdapter outer = CurrentAffairsAdapter.this, owner = outer;

        public CurrentAffairsViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.ca_item_name);
            itemLayout = itemView.findViewById(R.id.ca_study_item_layout);
            LinearLayout btnViewPdf = itemView.findViewById(R.id.btn_view_pdf);

            viewCountText = itemView.findViewById(R.id.view_count);
            shareLayout = itemView.findViewById(R.id.share_layout);
            itemLayout.setOnClickListener(new DispatchingClickListener(this, 6));
            shareLayout.setOnClickListener(new ViewClickHandler(this, 18));
        }
    }

    public interface CurrentAffairsListener {
        void onItemClick(CaModel caModel);
    }

    public List<CaModel> items;
    public CurrentAffairsListener listener;
    public String label;

    public CurrentAffairsAdapter(Context context, List<CaModel> items, String label, Activity activity) {
        this.context = context;
        this.items = items;
        this.label = label;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        CurrentAffairsViewHolder holder = (CurrentAffairsViewHolder) viewHolder;
        final CaModel article = this.items.get(position);
        // 0 for even positions and 1 for odd, picking the daily multiplier below.
        int rowParity = position % 2;
        holder.titleText.setText(article.getTitle());

        Date startDate = Calendar.getInstance().getTime();
        // If parsing fails, startDate keeps the current time it was given above.
        try {
            startDate = new SimpleDateFormat("dd/MM/yyyy").parse("01/06/2020");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date endDate = Calendar.getInstance().getTime();

        // Displayed count grows with the days elapsed since a fixed start date
        long viewCount = AppUtils.daysBetween(startDate, endDate) * (rowParity == 0 ? 2245L : 2276L);
        // getId must hold a numeric string, or Long.parseLong throws NumberFormatException. For
        // example, 10 days on an even row gives 10 × 2245 = 22450, and id "7" makes 22457.
        long totalViews = Long.parseLong(article.getId()) + viewCount;

        System.out.println(viewCount);
        // The cap tests the day-based part alone, not the sum with the id: 45 days on an even row
        // gives 101025, so view_cap is shown whatever the id.
        if (viewCount >= 100000l) {
            holder.viewCountText.setText(R.string.view_cap);
        } else {
            holder.viewCountText.setText(String.valueOf(totalViews));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View view = LayoutInflater.from(this.context).inflate(R.layout.element_current_affairs, viewGroup, false);
        // The row spans the list's width and wraps its content's height.
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CurrentAffairsViewHolder(view);
    }
}
