/*
 * Shows the signed-in user's details as text rows, followed by three options that open the photo,
 * password and settings screens. A ConcatAdapter stacks the detail rows above the options, so the
 * options are listed before the details arrive. reloadProfile turns on the spinner and asks
 * DashboardViewModel again, and the results come back through userDetails and error.
 */
package app.course.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.ChangePasswordActivity;
import com.tornevo.core.activity.SettingActivity;
import com.tornevo.core.activity.UploadImageActivity;
import com.tornevo.core.viewmodel.DashboardViewModel;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.adapter.ProfileAdapterHost;
import app.listeners.MultiActionListener;

/** The profile tab: the signed-in user's details, pulled again on a swipe, and the options that open the account's screens. */
public class ProfileFragment extends ScreenFragment {
    public DashboardViewModel userDetailsViewModel;
    /**
     * Holds only the detail rows; the options live in the second adapter of the ConcatAdapter.
     */
    public final TextAdapter adapter = new TextAdapter();

    @Override
    protected int titleRes() {
        return R.string.fr_profile;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userDetailsViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);
        List<String> options = Arrays.asList(getString(R.string.main_menu_photo), getString(R.string.main_menu_change_password), getString(R.string.main_menu_settings));
        // This array must keep the same order as options. The tapped label is found with indexOf
        // and that index picks the class, so the second label opens ChangePasswordActivity.
        Class<?>[] screens = {UploadImageActivity.class, ChangePasswordActivity.class, SettingActivity.class};
        recyclerView.setAdapter(new ConcatAdapter(adapter, new ProfileAdapterHost(options,
                option -> startActivity(new Intent(requireContext(), screens[options.indexOf(option)])))));
        setRefreshListener(new MultiActionListener(this, 26));
        // The view's lifecycle owner drops these observers when the view is destroyed, so a
        // rebuilt view gets them once.
        userDetailsViewModel.userDetails.observe(getViewLifecycleOwner(), this::showUser);
        // Only the detail rows are counted here, so the empty text can show while the options are
        // still listed.
        userDetailsViewModel.error.observe(getViewLifecycleOwner(), message -> showEmpty(adapter.getItemCount() == 0));
        reloadProfile();
    }

    public void reloadProfile() {
        // The spinner is turned on by hand because the load does not come from a swipe. showEmpty
        // turns it off on data or error.
        swipeRefreshLayout.setRefreshing(true);
        userDetailsViewModel.getUserDetails(this);
    }

    private void showUser(JsonObject user) {
        // The rows are cleared first, so a reload replaces them instead of appending.
        adapter.lines.clear();
        for (Map.Entry<String, JsonElement> entry : user.entrySet()) {
            // Only primitive values become rows; nested objects, arrays and JSON null are skipped.
            // For example, {"name":"A","tags":[1]} gives the single row "name: A".
            if (entry.getValue().isJsonPrimitive()) {
                adapter.lines.add(entry.getKey() + ": " + entry.getValue().getAsString());
            }
        }
        adapter.notifyDataSetChanged();
        showEmpty(adapter.lines.isEmpty());
    }
}
