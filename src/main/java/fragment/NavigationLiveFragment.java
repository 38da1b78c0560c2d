/*
 * Shows the navigation tab's live classes in a LiveClassAdapter from a fragment-scoped view model.
 * The observer replaces the adapter's list in place, errors only update the empty view, and one
 * MultiCallback handles both swipes and the first load.
 */
package fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.viewmodel.LiveUpcomingViewModel;
import com.google.firebase.components.MultiCallback;
import com.rv.manushi.study.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LiveClassAdapter;
import app.course.ui.ScreenFragment;

/** The live classes of the navigation tab, pulled again on a swipe; Join opens one in the live player. */
public class NavigationLiveFragment extends ScreenFragment {
    public LiveUpcomingViewModel liveViewModel;
    public Object listener = this;
    /**
     * Reset to false each time a list of classes arrives.
     */
    public boolean isRefreshing;

    @Override
    protected int titleRes() {
        return R.string.fr_live_classes;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        liveViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        // The adapter holds this same list object, so the observer's clear and addAll are what the
        // adapter shows.
        List<NavigationLiveClassDataModel> classes = new ArrayList<>();
        LiveClassAdapter adapter = new LiveClassAdapter(requireActivity(), classes);
        recyclerView.setAdapter(adapter);
        liveViewModel.navigationLiveClasses.observe(getViewLifecycleOwner(), list -> {
            isRefreshing = false;
            classes.clear();
            classes.addAll(list);
            adapter.notifyDataSetChanged();
            // Emptiness is taken from the incoming list here, while the error observer below
            // checks the held list so earlier classes keep showing.
            showEmpty(list.isEmpty());
        });
        liveViewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(classes.isEmpty()));
        // Set as the swipe listener and then called once, so the opening load matches a swipe.
        MultiCallback refresh = new MultiCallback(this, 17);
        setRefreshListener(refresh);
        swipeRefreshLayout.setRefreshing(true);
        refresh.onRefresh();
    }
}
