/*
 * Fills the profile form with the phone from the stored session. The state spinner and the
 * district field are shown only when the matching boolean resources require them, and submission
 * is left to the button's SearchClickListener. AuthenticationViewModel reports back through two
 * observers: a user value opens MainActivity in a fresh task and closes this screen, while an
 * error hides the progress bar, re-enables the submit button and toasts the message.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import a4.UserSessionManager;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/** Completes the profile of a user who signed up by OTP: name, phone, email, password, state and district. */
public class NewOTPSignUpActivity extends AppCompatActivity {
    public Binding binding;
    public UserSessionManager session;
    public AuthenticationViewModel profileViewModel;
    /**
     * Read from R.bool.sign_up_state_required in onCreate; it also decides whether the state
     * spinner is visible.
     */
    public boolean stateRequired;
    public boolean districtRequired;

    /** The form's views. */
    public static final class Binding {
        public final View rootLayout;
        public final EditText nameInput, phoneInput, emailInput, passwordInput, infoOneInput, infoTwoInput, districtInput;
        public final Spinner stateSpinner;
        public final ProgressBar progressBar;
        public final Button submitButton;

        /**
         * Looks each view up by id, so it must run after setContentView has inflated
         * activity_new_otp_sign_up.
         */
        Binding(AppCompatActivity activity) {
            rootLayout = activity.findViewById(R.id.root_layout);
            nameInput = activity.findViewById(R.id.name_input);
            phoneInput = activity.findViewById(R.id.phone_input);
            emailInput = activity.findViewById(R.id.email_input);
            passwordInput = activity.findViewById(R.id.password_input);
            infoOneInput = activity.findViewById(R.id.info_one_input);
            infoTwoInput = activity.findViewById(R.id.info_two_input);
            districtInput = activity.findViewById(R.id.district_input);
            stateSpinner = activity.findViewById(R.id.state_spinner);
            progressBar = activity.findViewById(R.id.progress_bar);
            submitButton = activity.findViewById(R.id.submit_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_otp_sign_up);
        binding = new Binding(this);
        session = new UserSessionManager(this);
        profileViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        profileViewModel.user.observe(this, u -> {
            // Clearing the task drops the sign-up screens from the back stack, so Back doesn't
            // return to them.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        profileViewModel.error.observe(this, m -> {
            binding.progressBar.setVisibility(View.GONE);
            // The button is enabled and clickable again after an error, so the user can correct
            // the form and resubmit.
            binding.submitButton.setEnabled(true);
            binding.submitButton.setClickable(true);
            Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
        });
        stateRequired = getResources().getBoolean(R.bool.sign_up_state_required);
        districtRequired = getResources().getBoolean(R.bool.sign_up_district_required);
        binding.phoneInput.setText(session.getUserPhone());
        // The adapter is set even when the spinner is hidden, so the field always holds the states
        // list.
        binding.stateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, getResources().getStringArray(R.array.states)));
        binding.stateSpinner.setVisibility(stateRequired ? View.VISIBLE : View.GONE);
        binding.districtInput.setVisibility(districtRequired ? View.VISIBLE : View.GONE);
        binding.submitButton.setOnClickListener(new SearchClickListener(this, 17));
    }
}
