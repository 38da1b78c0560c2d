package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.google.firebase.components.a_2;
import com.rv.manushi.study.R;

import app.course.ui.ScreenFragment;

/** The live classes of the navigation tab, pulled again on a swipe. */
public class NavigationLiveFragment extends ScreenFragment {
    public LiveUpcomingViewModel liveViewModel;
    public Object listener = this;
    public boolean isRefreshing;

    @Override
    protected int titleRes() {
        return R.string.fr_live_classes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        showTexts(liveViewModel.liveVideos, liveViewModel, LiveVideoModel::getTitle);
        liveViewModel.liveVideos.observe(getViewLifecycleOwner(), list -> isRefreshing = false);
        a_2 refresh = new a_2(this, 0);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }
}
