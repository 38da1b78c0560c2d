/*
 * Shows upcoming live classes from the shared view model. The tab starts in the empty state, then
 * each list the model publishes gets a fresh adapter and decides whether the empty state stays.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.adapter.TimetableAdapter;
import app.callbacks.TimetableHelper;
import app.callbacks.TimetableListener;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;

/** The timetable tab. */
public class TimetableFragment extends ScreenFragment implements TimetableHelper, TimetableListener, TimetableAdapter.TimetableCallback {
    @Override
    protected int titleRes() {
        return R.string.fr_timetable;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shown until the first list arrives, so the tab is not blank while the fetch runs.
        showEmpty(true);
        LiveUpcomingViewModel viewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        viewModel.liveVideos.observe(getViewLifecycleOwner(), list -> {
            recyclerView.setAdapter(new TimetableAdapter(requireActivity(), this, list, this, this));
            showEmpty(list.isEmpty());
        });
        viewModel.fetchNavigationLiveClasses(this, 0);
    }
}
