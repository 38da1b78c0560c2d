/*
 * Lists the live and upcoming videos of the course in the argument "courseid" by title, and opens
 * a tapped video in a player when it is live. onViewCreated stores the purchase and folder flags
 * and the legacy slider setting in fields. It sends taps on the title to SearchClickListener with
 * code 6 and starts the first load through the refresh listener with code 23.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.WebViewPlayerActivityLiveNew;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import app.billing.AppConfig;
import app.listeners.MultiActionListener;

/** The live tab of a course: its live or upcoming classes and the previous ones; the title opens them all. */
public class PreviousLiveFragment extends ScreenFragment {
    public LiveUpcomingViewModel liveViewModel;
    public String courseId;
    public String selectedId;
    public String isPurchased;
    public boolean isFolderCourse;
    public boolean isLegacySliderEnabled;

    @Override
    protected int titleRes() {
        return R.string.fr_previous_live;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        // With no arguments an empty Bundle is used, so every read below gets its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        courseId = args.getString("courseid", "");
        selectedId = courseId;
        // isPurchased is a string flag, "0" by default.
        isPurchased = args.getString("isPurchased", "0");
        isFolderCourse = args.getBoolean("isFolderCourse", false);
        isLegacySliderEnabled = AppConfig.isLegacySliderEnabled();
        // The tap handler casts each item to LiveVideoModel, which holds because the items come
        // from liveVideos.
        showEntries(liveViewModel.liveVideos, liveViewModel, LiveVideoModel::getTitle, item -> openLive((LiveVideoModel) item));
        titleView.setOnClickListener(new SearchClickListener(this, 6));
        MultiActionListener refresh = new MultiActionListener(this, 23);
        setRefreshListener(refresh);
        // A swipe is the only thing that triggers the listener, so the first load is started by
        // hand.
        refresh.onRefresh();
    }

    /** A class that is live opens in the web player when the setting live_player says "web", else in ExoLiveActivity. */
    private void openLive(LiveVideoModel video) {
        // Only a liveStatus of "1" counts as live. Any other value, null included, shows a toast
        // and opens nothing.
        if (!"1".equals(video.getLiveStatus())) {
            Toast.makeText(requireContext(), R.string.video_not_live_now, Toast.LENGTH_SHORT).show();
            return;
        }
        // The two players read the video from different extra keys, "model" and "liveModel". Any
        // setting other than "web", null included, picks ExoLiveActivity.
        startActivity("web".equals(AppConfig.setting("live_player"))
                ? new Intent(requireContext(), WebViewPlayerActivityLiveNew.class).putExtra("model", video)
                : new Intent(requireContext(), ExoLiveActivity.class).putExtra("liveModel", video));
    }
}
