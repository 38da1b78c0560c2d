/*
 * Builds the dropdown profile form. The program, college year and batch spinners go through
 * SignUpWithDropdownExtraFieldsActivity.choose with lambdas that store each choice in a string
 * field. The country, state and district spinners form a cascade, rebuilt from the data
 * loadCountries returns. Each cascading list starts with a hint entry (Country, State, District),
 * and Selection ignores position 0, so a spinner position minus one indexes the data. The user
 * observer opens MainActivity in a new task and finishes; the error observer hides the progress
 * bar, re-enables submit and toasts.
 */
package com.tornevo.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import a4.UserSessionManager;
import app.binding.OtpSignUpBinding;
import app.listeners.CitySpinnerListener;
import app.listeners.OtpSignUpSpinnerListener;
import app.listeners.SearchClickListener;
import com.rv.manushi.study.R;
import com.tornevo.core.model.signup.CountryDataItem;
import com.tornevo.core.model.signup.State;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Completes an OTP sign-up's profile with dropdown fields (program, year, country, state, district, college, batch). */
public class NewOTPSignUpDropdownAcitivty extends AppCompatActivity {
    public OtpSignUpBinding binding;
    public UserSessionManager session;
    public AuthenticationViewModel profileViewModel;
    /**
     * Set from R.bool.strict_password in onCreate.
     */
    public boolean usesStrictPassword;
    public Pattern passwordPattern;
    /**
     * Chosen values start empty, so an untouched field stays "" rather than null.
     */
    public String selectedProgram = "", selectedCollegeYear = "", selectedCountry = "", collegeName = "", selectedBatch = "";
    public String state = "", district = "", selectedOption = "";
    public final List<String> collegeList = new ArrayList<>();
    public ArrayAdapter<String> collegeAdapter;
    private List<CountryDataItem> countries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OtpSignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        session = new UserSessionManager(this);
        profileViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        profileViewModel.user.observe(this, u -> {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
        profileViewModel.error.observe(this, m -> {
            binding.progressBar.setVisibility(View.GONE);
            binding.submitButton.setEnabled(true);
            binding.submitButton.setClickable(true);
            Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
        });
        usesStrictPassword = getResources().getBoolean(R.bool.strict_password);
        passwordPattern = Pattern.compile(getString(R.string.password_pattern));
        // The password error view is shown only when the launching intent passes askPassword as
        // true; otherwise it is hidden.
        binding.passwordError.setVisibility(getIntent().getBooleanExtra("askPassword", false) ? View.VISIBLE : View.GONE);
        SignUpWithDropdownExtraFieldsActivity.choose(this, binding.programSpinner, R.array.programs, choice -> selectedProgram = choice);
        SignUpWithDropdownExtraFieldsActivity.choose(this, binding.collegeYearSpinner, R.array.college_years, choice -> selectedCollegeYear = choice);
        SignUpWithDropdownExtraFieldsActivity.choose(this, binding.batchSpinner, R.array.batches, choice -> selectedBatch = choice);
        binding.dropdownSpinner.setOnItemSelectedListener(new OtpSignUpSpinnerListener(this));
        countries = SignUpWithDropdownExtraFieldsActivity.loadCountries(this);
        List<String> countryNames = new ArrayList<>();
        // The hint at index 0 shifts every country by one: spinner position 3 is countries.get(2).
        countryNames.add("Country");
        for (CountryDataItem country : countries) {
            countryNames.add(country.getCountry());
        }
        binding.countrySpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, countryNames));
        // Picking a country replaces the state spinner's adapter and listener, so states from a
        // previously chosen country are discarded.
        binding.countrySpinner.setOnItemSelectedListener(new Selection(position -> {
            selectedCountry = countryNames.get(position);
            List<String> states = new ArrayList<>();
            states.add("State");
            for (State s : countries.get(position - 1).getStates()) {
                states.add(s.getState());
            }
            binding.stateSpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, states));
            // statePosition is also shifted by the State hint. The enclosing country position is
            // captured, so the state is looked up in the country chosen when this listener was
            // made.
            binding.stateSpinner.setOnItemSelectedListener(new Selection(statePosition -> {
                State chosen = countries.get(position - 1).getStates().get(statePosition - 1);
                state = chosen.getState();
                List<String> cities = new ArrayList<>();
                cities.add("District");
                for (int i = 0; i < chosen.getCities().size(); i++) {
                    cities.add(chosen.getCities().get(i).getCity());
                }
                binding.citySpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, cities));
                // The district choice goes to CitySpinnerListener along with the chosen state.
                binding.citySpinner.setOnItemSelectedListener(new CitySpinnerListener(this, chosen));
            }));
        }));
        binding.submitButton.setOnClickListener(new SearchClickListener(this, 18));
    }

    /** Reports choices after the hint entry. */
    private static final class Selection implements AdapterView.OnItemSelectedListener {
        /**
         * Receives the raw spinner position, which is always 1 or more by the time it is called.
         */
        private final java.util.function.IntConsumer chosen;

        Selection(java.util.function.IntConsumer chosen) {
            this.chosen = chosen;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the hint row, so selecting it calls nothing and the last stored choice
            // stays.
            if (position > 0) {
                chosen.accept(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
