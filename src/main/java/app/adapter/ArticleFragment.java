/*
 * Lists current-affairs articles. Each row shows the title, articleType as its subtitle and an
 * Open label. The button goes to ViewClickHandler with kind 16, and the image, showing the share
 * icon, goes to DispatchingClickListener with kind 5. Both handlers get the holder, which reaches
 * this adapter through its owner field. articles and items are the same list.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;
import app.listeners.DispatchingClickListener;
import app.listeners.ViewClickHandler;
import com.rv.manushi.study.R;
import com.tornevo.core.model.CaModel;
import java.util.List;

/** Current-affairs articles: View opens the PDF through the listener, the image shares the article. */
public final class ArticleFragment extends RecyclerView.Adapter<ArticleFragment.ArticleViewHolder> {
    public final Activity activity;
    public final Context context;
    public final String articleType;
    public final List<CaModel> articles;
    public final List<CaModel> items;
    public final Object listener;

    public final class ArticleViewHolder extends RowViewHolder {
        public final ArticleFragment owner = ArticleFragment.this;
        /**
         * A second name for the same adapter as owner.
         */
        public final ArticleFragment outer = owner;
        public final Button viewButton;

        public ArticleViewHolder(ViewGroup parent) {
            super(parent);
            // The row's action button under another name; ReenableTask enables it again through
            // this field.
            viewButton = action;
        }
    }

    /** listener: the current-affairs screen that opens the PDF. */
    public ArticleFragment(Activity activity, String articleType, List<CaModel> articles, Object listener) {
        this.activity = activity;
        this.context = activity;
        this.articleType = articleType;
        this.articles = articles;
        this.items = articles;
        // Kept as Object; nothing here checks its type.
        this.listener = listener;
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ArticleViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        holder.show(articles.get(position).getTitle(), articleType, "", context.getString(R.string.open));
        // Set after show, so the share icon is what the image keeps.
        holder.image.setImageResource(android.R.drawable.ic_menu_share);
        holder.viewButton.setOnClickListener(new ViewClickHandler(holder, 16));
        holder.image.setOnClickListener(new DispatchingClickListener(holder, 5));
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }
}
