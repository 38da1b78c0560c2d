/*
 * Shows the titles of a course's live videos from LiveUpcomingViewModel. The swipe-refresh
 * listener is a MultiActionListener with code 21. It is also called once directly, so the first
 * load goes through the same path as a swipe.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import app.listeners.MultiActionListener;

/** The dance live classes of a course, pulled again on a swipe. */
public class DanceLiveFragment extends ScreenFragment {
    public LiveUpcomingViewModel danceViewModel;
    public String courseId;

    @Override
    protected int titleRes() {
        return R.string.fr_live_classes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        danceViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        // Stored in a field before the first refresh; missing arguments leave it empty.
        courseId = getArguments() != null ? getArguments().getString("courseid", "") : "";
        showTexts(danceViewModel.liveVideos, danceViewModel, LiveVideoModel::getTitle);
        MultiActionListener refresh = new MultiActionListener(this, 21);
        setRefreshListener(refresh);
        refresh.onRefresh();
    }
}
