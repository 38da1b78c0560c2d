/*
 * Shows a course's upcoming classes from a fragment-scoped view model, keeping only videos whose
 * live status is not "1". When any video was left out, a LiveDialogFragment with the full list is
 * shown. The course id comes from the arguments, and one MultiCallback serves both swipes and the
 * first load.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import app.adapter.LiveDialogFragment;
import app.adapter.VideoItemHolder;
import app.course.ui.ScreenFragment;
import java.util.ArrayList;

/** The upcoming classes of a course, pulled again on a swipe; when a class is live, a dialog of them all offers it. */
public class LiveUpcomingFragment extends ScreenFragment {
    public static int CLASS_INIT;
    public LiveUpcomingViewModel liveUpcomingViewModel;
    public String courseId;
    /**
     * Its items list is filled in place by the observer, so the list and the adapter stay in step.
     */
    public VideoItemHolder upcoming;

    @Override
    protected int titleRes() {
        return R.string.fr_live_classes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        // Without arguments, or without "courseid", the id is "".
        courseId = (getArguments() != null ? getArguments() : new Bundle()).getString("courseid", "");
        upcoming = new VideoItemHolder(requireContext(), new ArrayList<>());
        recyclerView.setAdapter(upcoming);
        liveUpcomingViewModel.liveVideos.observe(getViewLifecycleOwner(), videos -> {
            // Each emission starts from an empty list, so re-fetched videos are not added twice.
            resetList();
            for (LiveVideoModel video : videos) {
                // The constant comes first, so a null status counts as not live and the video is
                // kept.
                if (!"1".equals(video.getLiveStatus())) {
                    upcoming.items.add(video);
                }
            }
            upcoming.notifyDataSetChanged();
            showEmpty(upcoming.items.isEmpty());
            // A smaller upcoming list means some videos were live: 5 videos with 2 at status "1"
            // leave 3 items, and since 3 < 5 the dialog opens with all 5.
            if (upcoming.items.size() < videos.size()) {
                new LiveDialogFragment(requireContext(), videos).show();
            }
        });
        // An error leaves earlier items in place and updates the empty view from them.
        liveUpcomingViewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(upcoming.items.isEmpty()));
        MultiCallback refresh = new MultiCallback(this, 24);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }

    /** Empties the list before it is asked for again. */
    public void resetList() {
        // The notify call is needed so the recycler drops rows whose data was just removed.
        upcoming.items.clear();
        upcoming.notifyDataSetChanged();
    }
}
