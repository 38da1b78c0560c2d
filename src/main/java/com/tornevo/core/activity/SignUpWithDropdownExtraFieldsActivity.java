/*
 * Sign-up form whose extra fields are spinners, plus an optional profile photo. onCreate registers
 * the activity-result launchers first, then inflates the layout and subscribes to
 * AuthenticationViewModel and ImageHelperViewModel. It fills the spinners next: country names from
 * a raw JSON resource, and program, year and batch from string arrays through choose. Those three
 * selections land in the selected* fields as plain strings, with "" meaning no choice. An upload
 * result clears imageUri and clicks sign-up again.
 */
package com.tornevo.core.activity;

import android.widget.Toast;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import app.binding.DialogInterestedPaymentBinding;
import app.binding.SignUpBinding2;
import app.listeners.SignUpActivityResultCallback;
import app.listeners.SignUpClickListener4;
import app.listeners.SpinnerSelectionListener;
import app.listeners.StateSelectionListener;
import com.google.gson.Gson;
import com.rv.manushi.study.R;
import com.tornevo.core.model.signup.CountryDataItem;
import com.tornevo.core.viewmodel.AuthenticationViewModel;
import com.tornevo.core.viewmodel.ImageHelperViewModel;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Pattern;

/** Sign-up whose extra fields are dropdowns: program, year, country, state, district, college and batch. */
public class SignUpWithDropdownExtraFieldsActivity extends AppCompatActivity {
    public static int classInitMarker;
    public SignUpBinding2 binding;
    public AuthenticationViewModel authenticationViewModel;
    public boolean extraPasswordValidation;
    public Pattern passwordPattern;
    /**
     * An empty string means nothing chosen. choose writes "" again whenever the hint row is
     * picked.
     */
    public String selectedProgram = "";
    public String selectedCollegeYear = "";
    public String selectedCountry = "";
    public String selectedState = "";
    public String selectedDistrict = "";
    public String collegeName = "";
    public String selectedBatch = "";
    public String selectedDropdownValue = "";
    public final ArrayList<String> stateList = new ArrayList<>();
    public final ArrayList<String> districtList = new ArrayList<>();
    public final ArrayList<String> collegeNames = new ArrayList<>();
    public ArrayAdapter<String> stateAdapter;
    public ArrayAdapter<String> districtAdapter;
    public ArrayAdapter<String> collegeAdapter;
    public ActivityResultLauncher<String> cameraPermission;
    public ActivityResultLauncher<String> readStoragePermission;
    public ActivityResultLauncher<Intent> galleryLauncher;
    public Dialog imageDialog;
    public DialogInterestedPaymentBinding optionsBinding;
    public Uri imageUri;
    public ImageHelperViewModel imageHelperViewModel;
    /**
     * Filled by getCountryList on first use, and null until then.
     */
    private List<CountryDataItem> countries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered before the activity reaches STARTED, and registering later
        // throws IllegalStateException. That is why they come before any view setup.
        cameraPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SignUpActivityResultCallback(this, 0));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignUpActivityResultCallback(this, 1));
        // This callback ignores the storage-permission result.
        readStoragePermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
        });
        binding = SignUpBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        authenticationViewModel = new ViewModelProvider(this).get(AuthenticationViewModel.class);
        authenticationViewModel.user.observe(this, u -> {
            setResult(RESULT_OK);
            finish();
        });
        authenticationViewModel.error.observe(this, m -> {
            // Hides the progress bar and re-enables the button, so the user can retry after a
            // failure.
            binding.progressBar.setVisibility(View.GONE);
            binding.signUpButton.setEnabled(true);
            binding.signUpButton.setClickable(true);
            Toast.makeText(this, m, Toast.LENGTH_SHORT).show();
        });
        imageHelperViewModel = new ViewModelProvider(this).get(ImageHelperViewModel.class);
        // Once the photo is uploaded, the form is sent again.
        imageHelperViewModel.uploadedUrl.observe(this, url -> {
            // Set to null before the click, so code that reads imageUri during the resubmission
            // sees no photo pending.
            imageUri = null;
            binding.signUpButton.performClick();
        });
        extraPasswordValidation = getResources().getBoolean(R.bool.strict_password);
        // Compiled once from a string resource. An invalid pattern there would throw
        // PatternSyntaxException in onCreate.
        passwordPattern = Pattern.compile(getString(R.string.password_pattern));
        imageDialog = new Dialog(this);
        optionsBinding = DialogInterestedPaymentBinding.inflate(getLayoutInflater());
        imageDialog.setContentView(optionsBinding.getRoot());
        List<String> countryNames = new ArrayList<>();
        // The first row is a placeholder label, so spinner positions run one ahead of
        // getCountryList. For example, position 1 is the list's index 0.
        countryNames.add("Country");
        for (CountryDataItem country : getCountryList()) {
            countryNames.add(country.getCountry());
        }
        binding.countrySpinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, countryNames));
        binding.countrySpinner.setOnItemSelectedListener(new StateSelectionListener(this));
        binding.dropdownSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
        choose(this, binding.programSpinner, R.array.programs, choice -> selectedProgram = choice);
        choose(this, binding.collegeYearSpinner, R.array.college_years, choice -> selectedCollegeYear = choice);
        choose(this, binding.batchSpinner, R.array.batches, choice -> selectedBatch = choice);
        binding.signUpButton.setOnClickListener(new SignUpClickListener4(this, 0));
        binding.signInLink.setOnClickListener(new SignUpClickListener4(this, 1));
        binding.photoView.setOnClickListener(new SignUpClickListener4(this, 2));
    }

    /** Fills a spinner from a string array whose first entry is the hint, and reports each choice. */
    static void choose(android.content.Context context, Spinner spinner, int items, Consumer<String> target) {
        spinner.setAdapter(new ArrayAdapter<>(context, R.layout.spinner_item, Arrays.asList(context.getResources().getStringArray(items))));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the hint and is reported as "". For example, picking position 2 of
                // ["Program", "BSc", "MSc"] reports "MSc". A spinner also reports its initial
                // selection, so each field starts as "".
                target.accept(position == 0 ? "" : parent.getItemAtPosition(position).toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** The countries with their states, cities and colleges, from the app's raw resource. */
    public List<CountryDataItem> getCountryList() {
        // Parsed on the first call and reused afterwards. A failed parse caches an empty list, so
        // later calls do not retry.
        if (countries == null) {
            countries = loadCountries(this);
        }
        return countries;
    }

    static List<CountryDataItem> loadCountries(android.content.Context context) {
        try (InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.countries))) {
            return Arrays.asList(new Gson().fromJson(reader, CountryDataItem[].class));
        } catch (Exception e) {
            // Any read or parse error yields an empty list, leaving only the "Country" placeholder
            // in the spinner.
            return new ArrayList<>();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 203 with an OK result and non-null data updates the photo. Otherwise
        // the previous image and imageUri stay as they were.
        if (requestCode == 203 && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
            binding.photoView.setImageURI(imageUri);
        }
    }
}
