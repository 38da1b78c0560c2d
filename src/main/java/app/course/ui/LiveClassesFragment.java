/*
 * Lists the live and upcoming videos of the course in the argument "courseid" by title, one text
 * row each. The first load calls loadLiveClasses directly, and swipes go to MultiActionListener
 * with code 15.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

import app.listeners.MultiActionListener;

/** The live and upcoming classes of a course, pulled again on a swipe. */
public class LiveClassesFragment extends ScreenFragment {
    public LiveUpcomingViewModel liveViewModel;
    public String courseId;

    @Override
    protected int titleRes() {
        return R.string.fr_live_classes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        // When the argument is missing, the id is the empty string, and the request is still sent
        // with it.
        courseId = getArguments() != null ? getArguments().getString("courseid", "") : "";
        showTexts(liveViewModel.liveVideos, liveViewModel, LiveVideoModel::getTitle);
        setRefreshListener(new MultiActionListener(this, 15));
        loadLiveClasses();
    }

    public void loadLiveClasses() {
        // The results reach the list through liveVideos, which showTexts observes, so this method
        // only starts the request.
        liveViewModel.getLiveAndUpcomingVideos(courseId, this);
    }
}
