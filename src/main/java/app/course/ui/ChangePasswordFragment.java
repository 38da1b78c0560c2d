/*
 * Changes the user's password through ProfileViewModel using the stored token. The button's click
 * goes to SearchClickListener with code 17. changePassword sends the token with newPassword and
 * oldPassword, so those fields must be filled before it runs. A message from the view model shows
 * a toast and pops this screen off the back stack, while an error only shows a toast and leaves
 * the screen open.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.rv.manushi.study.R;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.ProfileViewModel;

/** Changes the password, or sets a first one (argument "isSetPassword", no old password asked). */
public class ChangePasswordFragment extends BaseFragment {
    public Binding binding;
    public ProfileViewModel profileViewModel;
    public boolean isSetPassword;
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;

    /**
     * Holds the three password inputs found in the inflated layout; an id missing from the layout
     * leaves its field null.
     */
    public static final class Binding {
        public final View oldPasswordInput;
        public final View newPasswordInput;
        public final View confirmPasswordInput;

        Binding(View root) {
            oldPasswordInput = root.findViewById(R.id.old_password);
            newPasswordInput = root.findViewById(R.id.new_password);
            confirmPasswordInput = root.findViewById(R.id.confirm_password);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_change_password, container, false);
        binding = new Binding(root);
        // Missing arguments count as a normal change, so the old password input stays visible.
        isSetPassword = getArguments() != null && getArguments().getBoolean("isSetPassword");
        binding.oldPasswordInput.setVisibility(isSetPassword ? View.GONE : View.VISIBLE);
        root.findViewById(R.id.change_password).setOnClickListener(new SearchClickListener(this, 17));
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        profileViewModel.message.observe(this, m -> {
            Toast.makeText(hostActivity, m, Toast.LENGTH_SHORT).show();
            getParentFragmentManager().popBackStack();
        });
        profileViewModel.error.observe(this, m -> Toast.makeText(hostActivity, m, Toast.LENGTH_SHORT).show());
        return root;
    }

    public void changePassword() {
        // If no token is stored, an empty string is sent.
        profileViewModel.changePassword(sharedPreferences.getString(ApiClient.KEY_TOKEN, ""), newPassword, oldPassword, this);
    }
}
