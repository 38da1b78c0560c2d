/*
 * Binds a list of course categories to rows of alltopicrow, one row per item. Each row loads the
 * category logo through Glide, shows an animated badge when the item asks for it, and sets the
 * category name. The logo shape is decided once, in the constructor, from remote config, and every
 * bind reuses that choice. Clicks go to a ClickDispatcher that receives this adapter, the item and
 * code 20.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.AppConfig;
import app.listeners.ClickDispatcher;
import app.utils.AppUtils;

import com.tornevo.core.model.CourseCategoryItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.rv.manushi.study.R;

import java.util.List;

public final class CourseCategoryAdapter extends RecyclerView.Adapter  {
    /**
     * True crops logos to a circle. Without remote config it stays true; with it, only the value
     * "1" gives true, so "0", null or any other text gives false.
     */
    public boolean circleLogo;
    public List<CourseCategoryItem> categories;
    public Context context;
    public CategoryClickListener listener;

    public interface CategoryClickListener {

    }

    public CourseCategoryAdapter(Context context, List<CourseCategoryItem> categories, CategoryClickListener listener) {
        circleLogo = AppConfig.INSTANCE.hasRemoteConfig() ? "1".equals(AppConfig.INSTANCE.getConfig().getCourse().getCIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES()) : true;
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, viewGroup, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the list's width and fits
        // its content's height.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CourseCategoryViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CourseCategoryViewHolder holder = (CourseCategoryViewHolder) viewHolder;
        CourseCategoryItem category = this.categories.get(position);
        if (circleLogo) {
            Glide.with(this.context).load(category.getLogo()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.app_logo).error(R.drawable.app_logo)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.logoView);
        }
        else {
            // The uncropped path sets only an error image, so the row shows no placeholder while
            // the logo loads.
            Glide.with(this.context).load(category.getLogo()).error(R.drawable.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.logoView);
        }
        // Both branches set visibility because holders are recycled: without the GONE branch a row
        // would keep the badge of the item it last showed. Null, empty or any value but "1" hides
        // it.
        if (!AppUtils.isNullOrEmpty(category.getGifDisplay()) && category.getGifDisplay().equals("1")) {
            holder.newBatchBadge.setVisibility(View.VISIBLE);
            Glide.with(this.context).asGif().load(R.drawable.newbatch).into(holder.newBatchBadge);
        } else {
            holder.newBatchBadge.setVisibility(View.GONE);
        }
        holder.topicText.setText(category.getExamCategory());
        holder.card.setOnClickListener(new ClickDispatcher(this,category,20));
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public static final class CourseCategoryViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public TextView topicText;
        public ImageView logoView;
        public ImageView newBatchBadge;


        public CourseCategoryViewHolder(@NonNull View view) {
            super(view);
            card = view.findViewById(R.id.topicrowcard);
            topicText = view.findViewById(R.id.textviewtopic);
            logoView = view.findViewById(R.id.logo);
            newBatchBadge = view.findViewById(R.id.new_batch);

        }
    }
}
