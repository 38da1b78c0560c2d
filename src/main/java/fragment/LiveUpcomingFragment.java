package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.google.firebase.components.a_2;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** The live and upcoming classes of a course, pulled again on a swipe. */
public class LiveUpcomingFragment extends ScreenFragment {
    public static int CLASS_INIT;
    public LiveUpcomingViewModel liveUpcomingViewModel;
    public String courseId;

    @Override
    protected int titleRes() {
        return R.string.fr_live_classes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        courseId = (getArguments() != null ? getArguments() : new Bundle()).getString("courseid", "");
        showTexts(liveUpcomingViewModel.liveVideos, liveUpcomingViewModel, LiveVideoModel::getTitle);
        a_2 refresh = new a_2(this, 24);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }

    /** Empties the list before it is asked for again. */
    public void resetList() {
        if (recyclerView.getAdapter() instanceof TextAdapter) {
            ((TextAdapter) recyclerView.getAdapter()).clear();
        }
    }
}
