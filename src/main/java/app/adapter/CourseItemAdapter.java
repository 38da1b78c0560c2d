/*
 * Binds feed posts into card rows, each with a title, an image and a Share button, and three
 * separate tap targets. The card goes to a ClickDispatcher with the FeedHandler and the post, and
 * the title to a DispatchingClickListener with the holder. The button goes to a ClickDispatcher
 * with the holder and the post, and each target has its own mode number.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import app.callbacks.FeedHandler;
import app.listeners.ClickDispatcher;
import app.listeners.DispatchingClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.FeedDataModel;
import java.util.List;

/** Feed posts: the card opens the post, the button shares it. */
public final class CourseItemAdapter extends RecyclerView.Adapter<CourseItemAdapter.CourseItemViewHolder> {
    public final List<FeedDataModel> feeds;
    public final FeedHandler feedHandler;

    public static final class Binding {
        public final View root;
        public final CardView cardView;

        Binding(View root) {
            this.root = root;
            // The cast requires the row's root view to be a CardView. Otherwise creating the view
            // holder fails with ClassCastException, because the Binding is built while the holder
            // is constructed.
            this.cardView = (CardView) root;
        }

        public View getRoot() {
            return root;
        }
    }

    public static final class CourseItemViewHolder extends RowViewHolder {
        /**
         * Field initializers run after super(parent), so itemView is already set when the Binding
         * wraps it.
         */
        public final Binding binding = new Binding(itemView);

        public CourseItemViewHolder(ViewGroup parent) {
            super(parent);
        }
    }

    public CourseItemAdapter(List<FeedDataModel> feeds, FeedHandler feedHandler) {
        this.feeds = feeds;
        this.feedHandler = feedHandler;
    }

    @Override
    public CourseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseItemViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(CourseItemViewHolder holder, int position) {
        FeedDataModel feed = feeds.get(position);
        holder.show(feed.getTitle(), null, feed.getImageUrl(), holder.itemView.getContext().getString(R.string.share));
        // The card and the button use the same ClickDispatcher class with different receivers: the
        // feed handler for mode 28 and the holder for mode 29.
        holder.binding.cardView.setOnClickListener(new ClickDispatcher(feedHandler, feed, 28));
        holder.title.setOnClickListener(new DispatchingClickListener(holder, 8));
        holder.action.setOnClickListener(new ClickDispatcher(holder, feed, 29));
    }

    @Override
    public int getItemCount() {
        // Reads the feed list's size on each call, so changes to that list show only after the
        // adapter is notified.
        return feeds.size();
    }
}
