/*
 * Shows the academy's posts from the shared view model with a CourseItemAdapter whose feeds list
 * is passed to showRows. The fragment itself is the adapter's FeedHandler.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import app.adapter.CourseItemAdapter;
import app.callbacks.FeedHandler;
import app.course.ui.ScreenFragment;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.model.FeedDataModel;
import java.util.ArrayList;

/** The academy's posts (home tile "feed_posts"): a post's card or title opens its picture, its button shares it. */
public class FeedPostsFragment extends ScreenFragment implements FeedHandler {
    @Override
    protected int titleRes() {
        return R.string.fr_feed;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CourseItemAdapter posts = new CourseItemAdapter(new ArrayList<>(), this);
        showRows(courseViewModel.feedPosts, courseViewModel, posts, posts.feeds, post -> post);
        // Unlike the other list screens, the spinner is not turned on before this request.
        courseViewModel.getFeedPosts();
    }

    @Override
    public void onFeedClicked(FeedDataModel feed) {
        // Only the post's image URL is passed on, under the extra "image".
        startActivity(new Intent(requireContext(), FullImageViewActivity.class).putExtra("image", feed.getImageUrl()));
    }
}
