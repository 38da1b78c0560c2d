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
    public boolean circleLogo;
    public List<CourseCategoryItem> categories;
    public Context context;
    public CategoryClickListener listener;

    public interface CategoryClickListener {

    }

    public CourseCategoryAdapter(Context context, List<CourseCategoryItem> arrayList, CategoryClickListener categoryClickListener) {
        // Without remote config, logos default to circular. With it, only the exact string "1"
        // keeps them circular.
        circleLogo = AppConfig.INSTANCE.hasRemoteConfig() ? "1".equals(AppConfig.INSTANCE.getConfig().getCourse().getCIRCLE_SHAPE_LOGO_IN_CATEGORIZED_COURSES()) : true;
        this.context = context;
        this.categories = arrayList;
        this.listener = categoryClickListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, viewGroup, false);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each row spans the full
        // list width.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new CourseCategoryViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i2) {
        CourseCategoryViewHolder courseCategoryViewHolder = (CourseCategoryViewHolder) viewHolder;
        CourseCategoryItem courseCategoryItem = this.categories.get(i2);
        if (circleLogo) {
            // The circular path shows the app logo both while loading and on error. The square
            // path shows it only on error.
            Glide.with(this.context).load(courseCategoryItem.getLogo()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.app_logo).error(R.drawable.app_logo)).diskCacheStrategy(DiskCacheStrategy.ALL).into(courseCategoryViewHolder.logoView);
        }
        else {
            Glide.with(this.context).load(courseCategoryItem.getLogo()).error(R.drawable.app_logo).diskCacheStrategy(DiskCacheStrategy.ALL).into(courseCategoryViewHolder.logoView);
        }
        // The badge shows only for exactly "1". Every other value, including null or empty, hides
        // it, which also clears it on reused rows.
        if (!AppUtils.isNullOrEmpty(courseCategoryItem.getGifDisplay()) && courseCategoryItem.getGifDisplay().equals("1")) {
            courseCategoryViewHolder.newBatchBadge.setVisibility(View.VISIBLE);
            Glide.with(this.context).asGif().load(R.drawable.newbatch).into(courseCategoryViewHolder.newBatchBadge);
        } else {
            courseCategoryViewHolder.newBatchBadge.setVisibility(View.GONE);
        }
        courseCategoryViewHolder.topicText.setText(courseCategoryItem.getExamCategory());
        courseCategoryViewHolder.card.setOnClickListener(new ClickDispatcher(this,courseCategoryItem,20));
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
