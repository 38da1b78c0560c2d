package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter.RecordClickAction;
import app.adapter.RowViewHolder;
import app.utils.AppUtils;
import com.google.gson.Gson;
import com.tornevo.core.activity.PlayerRecordYoutube2Activity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewPlayerActivityNew;
import com.tornevo.core.model.AllRecordModel;
import java.util.ArrayList;
import java.util.List;
import listeners.RecordSelectionListener;

/** Recorded classes; a tap opens the record in its player unless it is processing or unpaid. */
public final class RecordListAdapter extends RecyclerView.Adapter<RecordListAdapter.RecordViewHolder> {
    public final Context context;
    public final String purchaseStatus;
    public final boolean requiresPurchase;
    public final boolean skipProcessingCheck;
    public RecordSelectionListener selectionListener;
    public final List<AllRecordModel> items = new ArrayList<>();

    public final class RecordViewHolder extends RowViewHolder {
        public final RecordListAdapter adapter = RecordListAdapter.this;

        public RecordViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    /** purchaseStatus "0" means the course is not bought: only free records open. */
    public RecordListAdapter(Context context, String purchaseStatus) {
        this.context = context;
        this.purchaseStatus = purchaseStatus;
        this.requiresPurchase = purchaseStatus != null;
        this.skipProcessingCheck = false;
        if (context instanceof RecordSelectionListener) {
            selectionListener = (RecordSelectionListener) context;
        }
    }

    /** Hands the record to its player: YouTube, the stream player, or the web player. */
    public static void openRecord(RecordListAdapter adapter, AllRecordModel record) {
        AppUtils.saveVideoJson(adapter.context, new Gson().toJson(record));
        Class<?> player = record.getYtFlag() == 1 ? PlayerRecordYoutube2Activity.class
                : !AppUtils.isNullOrEmpty(record.getDownloadLink()) ? StreamingActivity.class : WebViewPlayerActivityNew.class;
        adapter.context.startActivity(new Intent(adapter.context, player));
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        AllRecordModel record = items.get(position);
        holder.show(record.getTitle(), null, record.getImageUrl(), null);
        RecordClickAction action = new RecordClickAction(holder, record);
        holder.itemView.setOnClickListener(v -> action.invoke());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
