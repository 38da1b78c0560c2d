/*
 * Fills the district dropdown on the sign-up screen whenever a state is chosen. It finds the
 * chosen state inside the country at the index fixed at construction and rebuilds the activity's
 * shared districtList from that state's cities. It then puts a new adapter on the district spinner
 * and hands the state to a CitySelectionListener for the next pick. The activity's binding must be
 * set before any selection arrives, or it throws.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.binding.SignUpBinding2;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.tornevo.core.model.signup.CountryDataItem;
import com.tornevo.core.model.signup.State;
import com.rv.manushi.study.R;

import java.util.ArrayList;

public final class SignUpStateItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SignUpWithDropdownExtraFieldsActivity activity;
    /**
     * Index into the activity's country list. It is final, so a different country needs a new
     * listener.
     */
    public final int countryIndex;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Spinner position 0 is a placeholder, so position p maps to states index p - 1. For
        // example, position 3 reads states.get(2). Picking position 0 changes nothing.
        int stateIndex = position - 1;
        if (stateIndex >= 0) {
            SignUpWithDropdownExtraFieldsActivity activity = this.activity;
            SignUpBinding2 signUpBinding2 = activity.binding;
            if (signUpBinding2 != null) {
                // The spinner's selected text is kept as selectedState, apart from the State
                // object that is looked up by index below.
                activity.selectedState = signUpBinding2.stateSpinner.getSelectedItem().toString();
                final State state = ((CountryDataItem) this.activity.getCountryList().get(this.countryIndex)).getStates().get(stateIndex);
                // districtList is cleared and restarted with a "District" placeholder, so its
                // index 0 follows the same placeholder rule as the states. A state with 3 cities
                // gives a list of 4 entries.
                this.activity.districtList.clear();
                this.activity.districtList.add("District");
                for (int cityIndex = 0; cityIndex < state.getCities().size(); cityIndex++) {
                    this.activity.districtList.add(state.getCities().get(cityIndex).getCity());
                }
                final SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity2 = this.activity;
                ArrayList<String> arrayList = this.activity.districtList;
                // Each selection builds a new adapter instead of refreshing the old one, and the
                // new adapter wraps the same districtList object.
                signUpWithDropdownExtraFieldsActivity2.districtAdapter = new DropdownSpinnerAdapter(signUpWithDropdownExtraFieldsActivity2, arrayList);
                signUpWithDropdownExtraFieldsActivity2.districtAdapter.setDropDownViewResource(R.layout.spinner_item);
                SignUpBinding2 signUpBinding22 = signUpWithDropdownExtraFieldsActivity2.binding;
                if (signUpBinding22 != null) {
                    signUpBinding22.districtSpinner.setAdapter(signUpWithDropdownExtraFieldsActivity2.districtAdapter);
                    SignUpBinding2 signUpBinding23 = signUpWithDropdownExtraFieldsActivity2.binding;
                    if (signUpBinding23 != null) {
                        // A new CitySelectionListener holding the chosen state is registered on
                        // each selection and replaces the previous one.
                        signUpBinding23.districtSpinner.setOnItemSelectedListener(new CitySelectionListener(signUpWithDropdownExtraFieldsActivity2, state));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public SignUpStateItemSelectedListener(SignUpWithDropdownExtraFieldsActivity activity, int countryIndex) {
        this.activity = activity;
        this.countryIndex = countryIndex;
    }
}
