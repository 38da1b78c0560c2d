/*
 * Shows a sign-up form whose views Binding gathers, fills the gender spinner from R.array.genders,
 * and leaves submission to the button's SearchClickListener. AuthenticationViewModel answers
 * through observers: a user value sets RESULT_OK and finishes, handing the outcome back to the
 * screen that started this one. An error hides the progress bar, re-enables the button and shows
 * the message in a Snackbar.
 */
package com.tornevo.core.activity;

import app.course.ui.DatePickerFragment;
import android.view.View;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import com.google.android.material.snackbar.Snackbar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.NewSignUpPostModel;
import com.tornevo.core.viewmodel.AuthenticationViewModel;

/** Sign-up with first and last name, gender, date of birth, weight and height. */
public class NewSignUpActivity extends AppCompatActivity {
    public Binding binding;
    public AuthenticationViewModel viewModel;
    public NewSignUpPostModel postModel;

    /** The form's views. */
    public static final class Binding {
        public final CheckBox termsCheck;
        public final EditText firstNameInput, lastNameInput, phoneInput, emailInput, passwordInput, dobInput, weightInput, heightInput;
        public final Spinner genderSpinner;
        public final ProgressBar progressBar;
        public final Button signUpButton;

        /**
         * Runs after setContentView, since each lookup needs the inflated layout.
         */
        Binding(AppCompatActivity activity) {
            termsCheck = activity.findViewById(R.id.terms_check);
            firstNameInput = activity.findViewById(R.id.first_name_input);
            lastNameInput = activity.findViewById(R.id.last_name_input);
            phoneInput = activity.findViewById(R.id.phone_input);
            emailInput = activity.findViewById(R.id.email_input);
            passwordInput = activity.findViewById(R.id.password_input);
            // The date of birth field isn't found by a plain view id: it is the dateView of the
            // DatePickerFragment placed at R.id.dob_input, cast to EditText.
            dobInput = (EditText) ((DatePickerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.dob_input)).dateView;
            weightInput = activity.findViewById(R.id.weight_input);
            heightInput = activity.findViewById(R.id.height_input);
            genderSpinner = activity.findViewById(R.id.gender_spinner);
            progressBar = activity.findViewById(R.id.progress_bar);
            signUpButton = activity.findViewById(R.id.sign_up_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_up);
        binding = new Binding(this);
        viewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        viewModel.user.observe(this, u -> {
            // RESULT_OK tells the caller that a user came back; no intent data is returned with
            // it.
            setResult(RESULT_OK);
            finish();
        });
        viewModel.error.observe(this, m -> {
            binding.progressBar.setVisibility(View.GONE);
            // Enabled and clickable again so that a failed attempt can be retried.
            binding.signUpButton.setEnabled(true);
            binding.signUpButton.setClickable(true);
            showError(m);
        });
        binding.genderSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.genders)));
        binding.signUpButton.setOnClickListener(new SearchClickListener(this, 19));
    }

    /**
     * Used by the error observer; the Snackbar is anchored on the sign-up button's view and shown
     * for LENGTH_LONG.
     */
    public void showError(String message) {
        Snackbar.make(binding.signUpButton, message, Snackbar.LENGTH_LONG).show();
    }
}
