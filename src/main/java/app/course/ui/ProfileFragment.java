package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.Map;

import app.listeners.MultiActionListener;

/** The profile tab: the signed-in user's details, pulled again on a swipe. */
public class ProfileFragment extends ScreenFragment {
    public DashboardViewModel dashboardViewModel;
    public final TextAdapter adapter = new TextAdapter();

    @Override
    protected int titleRes() {
        return R.string.fr_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        recyclerView.setAdapter(adapter);
        setRefreshListener(new MultiActionListener(this, 26));
        dashboardViewModel.userDetails.observe(getViewLifecycleOwner(), this::showUser);
        dashboardViewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(adapter.getItemCount() == 0));
        reloadProfile();
    }

    public void reloadProfile() {
        swipeRefreshLayout.setRefreshing(true);
        dashboardViewModel.getUserDetails(this);
    }

    private void showUser(JsonObject user) {
        adapter.lines.clear();
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                adapter.lines.add(entry.getKey() + ": " + entry.getValue().getAsString());
            }
        }
        adapter.notifyDataSetChanged();
        showEmpty(adapter.lines.isEmpty());
    }
}
