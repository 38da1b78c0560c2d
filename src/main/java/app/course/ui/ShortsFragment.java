/*
 * Shows short videos in the list that ScreenFragment provides. Each of the two video streams
 * installs its own adapter, so whichever emits last is what the list shows, and an error only
 * turns on the empty state. The single fetch starts after all observers are attached, with the
 * refresh spinner already on.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.RecordedViewModel;

import app.adapter.VideoListAdapter;
import app.adapter.VideoListAdapter2;
import app.billing.AppConfig;

/** The Shorts tab: the app's short videos, or those of its YouTube channel when the setting shorts_source says "channel". */
public class ShortsFragment extends ScreenFragment {
    public RecordedViewModel viewModel;

    @Override
    protected int titleRes() {
        return R.string.fr_shorts;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the ViewModel and its last values outlive a re-created view
        // but not the fragment itself.
        viewModel = new ViewModelProvider(this).get(RecordedViewModel.class);
        viewModel.shorts.observe(getViewLifecycleOwner(), videos -> {
            recyclerView.setAdapter(new VideoListAdapter(requireContext(), videos));
            showEmpty(videos.isEmpty());
        });
        viewModel.channelVideos.observe(getViewLifecycleOwner(), videos -> {
            recyclerView.setAdapter(new VideoListAdapter2(requireContext(), videos));
            showEmpty(videos.isEmpty());
        });
        viewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(true));
        swipeRefreshLayout.setRefreshing(true);
        // Passes true only when the setting is exactly "channel"; a missing setting or any other
        // value asks for the app's own shorts.
        viewModel.getShorts("channel".equals(AppConfig.setting("shorts_source")));
    }
}
