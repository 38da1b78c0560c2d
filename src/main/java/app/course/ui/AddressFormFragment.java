/*
 * A delivery address form built in code rather than from a layout. The verify button sends the
 * pincode text to a fragment-scoped CourseViewModel. Every message that model posts marks the
 * pincode as verified and shows it in a Snackbar. submitAddress sends the name, phone and address
 * strings held in this fragment as key and value pairs. The message that follows a submit also
 * tells the BookOrderDetailActivity host that the address was saved. Errors from the model are
 * shown in a Snackbar.
 */
package app.course.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.rv.manushi.study.R;
import com.tornevo.core.viewmodel.CourseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.billing.AppConfig;
import common.FileNames;

/** The delivery address form: the pincode is verified first, then the address is sent. */
public class AddressFormFragment extends BaseFragment {
    public Binding binding;
    public CourseViewModel viewModel;
    public Context activityContext;
    public boolean isPincodeVerified;
    private boolean addressSent;
    /**
     * These strings are not read from the inputs in this class; submitAddress sends whatever they
     * hold at the moment it is called.
     */
    public String name, phone, alternatePhone, careOf, postOffice, pincode, address, city, landmark;

    public static final class Binding {
        public final ScrollView root;
        private final LinearLayout form;
        public final EditText nameInput, phoneInput, alternatePhoneInput, careOfInput, postOfficeInput, pincodeInput,
                addressInput, cityInput, landmarkInput;
        public final Spinner stateSpinner;
        public final Button verifyButton, submitButton;

        /**
         * Widgets appear in the order they are added: name, phone, alternate phone, care of,
         * pincode, verify, post office, address, city, landmark, state spinner, submit.
         */
        Binding(Context context) {
            root = new ScrollView(context);
            form = new LinearLayout(context);
            form.setOrientation(LinearLayout.VERTICAL);
            // setPadding takes pixels, so the inset is 32 px on every side whatever the screen
            // density.
            form.setPadding(32, 32, 32, 32);
            root.addView(form);
            nameInput = input(R.string.name);
            phoneInput = input(R.string.phone);
            alternatePhoneInput = input(R.string.addr_alternate_phone);
            careOfInput = input(R.string.addr_care_of);
            pincodeInput = input(R.string.fr_pincode);
            verifyButton = button(R.string.verify);
            postOfficeInput = input(R.string.addr_post_office);
            addressInput = input(R.string.addr_address);
            cityInput = input(R.string.addr_city);
            landmarkInput = input(R.string.addr_landmark);
            List<String> states = new ArrayList<>();
            // The prompt string goes in first, so position 0 is a placeholder and the real states
            // start at position 1.
            states.add(context.getString(R.string.am_state));
            states.addAll(Arrays.asList(context.getResources().getStringArray(R.array.am_states)));
            stateSpinner = new Spinner(context);
            stateSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, states));
            form.addView(stateSpinner);
            submitButton = button(R.string.submit);
        }

        private EditText input(int hint) {
            EditText editText = new EditText(form.getContext());
            editText.setHint(hint);
            form.addView(editText);
            return editText;
        }

        private Button button(int text) {
            Button buttonView = new Button(form.getContext());
            buttonView.setText(text);
            form.addView(buttonView);
            return buttonView;
        }

        public View getRoot() {
            return root;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activityContext = requireActivity();
        binding = new Binding(activityContext);
        // Either the care-of field is shown, or the post office and landmark fields are, but never
        // both sets.
        boolean careOfRequired = AppConfig.isCareOfRequired();
        binding.careOfInput.setVisibility(careOfRequired ? View.VISIBLE : View.GONE);
        binding.postOfficeInput.setVisibility(careOfRequired ? View.GONE : View.VISIBLE);
        binding.landmarkInput.setVisibility(careOfRequired ? View.GONE : View.VISIBLE);
        // The lambda reads viewModel at click time; the field is assigned in onViewCreated, which
        // runs after onCreateView.
        binding.verifyButton.setOnClickListener(v -> viewModel.verifyPincode(FileNames.textOf(binding.pincodeInput), this));
        binding.submitButton.setOnClickListener(new SearchClickListener(this, 13));
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so this model is separate from the activity-scoped
        // courseViewModel in BaseFragment.
        viewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Any message sets isPincodeVerified, including the one after a save. Once addressSent is
        // true, the host is cast to BookOrderDetailActivity, and any other host throws
        // ClassCastException.
        viewModel.message.observe(getViewLifecycleOwner(), m -> {
            if (addressSent) {
                ((com.tornevo.core.activity.BookOrderDetailActivity) requireActivity()).onAddressSaved();
            }
            isPincodeVerified = true;
            Snackbar.make(binding.root, m, Snackbar.LENGTH_LONG).show();
        });
        viewModel.error.observe(getViewLifecycleOwner(), m -> Snackbar.make(binding.root, m, Snackbar.LENGTH_LONG).show());
    }

    /** The state picked; "State" while none is. */
    public String getState() {
        // String.valueOf turns a missing selection into the text "null" rather than a null
        // reference.
        return String.valueOf(binding.stateSpinner.getSelectedItem());
    }

    public void submitAddress() {
        // The flag is set before the request, so the next message that arrives is treated as the
        // result of the save.
        addressSent = true;
        // Arguments alternate between key and value; the state comes from the spinner and is not a
        // stored field.
        viewModel.saveAddress("name", name, "phone", phone, "alternate_phone", alternatePhone, "care_of", careOf,
                "post_office", postOffice, "pincode", pincode, "address", address, "city", city, "landmark", landmark,
                "state", getState());
    }
}
