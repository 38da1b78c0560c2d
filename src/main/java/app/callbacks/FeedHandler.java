package app.callbacks;

import com.tornevo.core.model.FeedDataModel;

/** Receives the feed post that was tapped. */
public interface FeedHandler {
    void onFeedClicked(FeedDataModel feed);
}
