/*
 * Collects the old, new and confirmation passwords and hands the submit tap to a shared click
 * listener. ProfileViewModel reports the outcome through two LiveData: an error toast keeps the
 * screen open, and a message toast closes it. The token comes from a token extra when one is
 * present, and that also hides the old-password field. Otherwise the token is the one stored under
 * ApiClient.KEY_TOKEN.
 */
package com.tornevo.core.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import app.listeners.HostActivity;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.network.ApiClient;
import com.tornevo.core.viewmodel.ProfileViewModel;

import java.util.regex.Pattern;

/** Changes the password: the old one, the new one and its confirmation. */
public class ChangePasswordActivity extends HostActivity {
    /** A strict password: upper and lower case, a digit, a symbol, at least 8 characters. */
    public static final Pattern passwordPattern =
            Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^A-Za-z0-9]).{8,}$");

    /**
     * Holds the three inputs found in onCreate; the old-password input stays in it even when
     * hidden.
     */
    public Binding binding;
    public boolean strictPassword;
    public ProgressDialog progressDialog;
    public ProfileViewModel profileViewModel;
    public String token;
    public String oldPassword;

    /** The password fields. */
    public static final class Binding {
        public final EditText oldPasswordInput;
        public final EditText newPasswordInput;
        public final EditText confirmPasswordInput;

        Binding(EditText oldPasswordInput, EditText newPasswordInput, EditText confirmPasswordInput) {
            this.oldPasswordInput = oldPasswordInput;
            this.newPasswordInput = newPasswordInput;
            this.confirmPasswordInput = confirmPasswordInput;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        binding = new Binding(findViewById(R.id.old_password), findViewById(R.id.new_password), findViewById(R.id.confirm_password));
        // Read from a boolean resource, so the value can differ by resource configuration.
        strictPassword = getResources().getBoolean(R.bool.am_strict_password);
        // A reset from the forgot-password screen brings its own token and needs no old password.
        token = getIntent().hasExtra("token") ? getIntent().getStringExtra("token") : ApiClient.prefs(this).getString(ApiClient.KEY_TOKEN, "");
        // Uses the same hasExtra test as the token, so the field is hidden exactly when the extra
        // token is used.
        binding.oldPasswordInput.setVisibility(getIntent().hasExtra("token") ? View.GONE : View.VISIBLE);
        profileViewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // An error only toasts, leaving the inputs in place for another try.
        profileViewModel.error.observe(this, this::showResult);
        // A message means success: after the toast the screen finishes.
        profileViewModel.message.observe(this, m -> {
            showResult(m);
            finish();
        });
        // Created once with mode 2 and reused for every tap.
        SearchClickListener submit = new SearchClickListener(this, 2);
        findViewById(R.id.change_password).setOnClickListener(v -> {
            // Copied at tap time so oldPassword holds the current input when the listener runs.
            oldPassword = binding.oldPasswordInput.getText().toString();
            submit.onClick(v);
        });
    }

    private void showResult(String message) {
        // No dialog is created in this class, so the field may still be null when a result
        // arrives.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
