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

/**
 * Handles a state pick for the country at countryIndex and rebuilds the district spinner to match.
 */
public final class SignUpStateItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final SignUpWithDropdownExtraFieldsActivity activity;
    public final int countryIndex;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        // Spinner position 0 is a placeholder, so position i maps to states index i - 1. For
        // example, position 3 reads states.get(2). Picking position 0 changes nothing.
        int i2 = i - 1;
        if (i2 >= 0) {
            SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity = this.activity;
            SignUpBinding2 signUpBinding2 = signUpWithDropdownExtraFieldsActivity.binding;
            if (signUpBinding2 != null) {
                signUpWithDropdownExtraFieldsActivity.selectedState = signUpBinding2.stateSpinner.getSelectedItem().toString();
                // countryIndex is fixed at construction and must still point at the intended
                // country when a state is picked.
                final State state = ((CountryDataItem) this.activity.getCountryList().get(this.countryIndex)).getStates().get(i2);
                // The district list is rebuilt from scratch: "District" at position 0, then the
                // state's cities in order. A state with 4 cities gives 5 entries.
                this.activity.districtList.clear();
                this.activity.districtList.add("District");
                for (int i3 = 0; i3 < state.getCities().size(); i3++) {
                    this.activity.districtList.add(state.getCities().get(i3).getCity());
                }
                final SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity2 = this.activity;
                ArrayList<String> arrayList = this.activity.districtList;
                // Every state pick replaces the old adapter and listener with a new adapter and a
                // new DistrictItemSelectedListener bound to this state.
                signUpWithDropdownExtraFieldsActivity2.districtAdapter = new DropdownSpinnerAdapter(signUpWithDropdownExtraFieldsActivity2, arrayList);
                signUpWithDropdownExtraFieldsActivity2.districtAdapter.setDropDownViewResource(R.layout.spinner_item);
                SignUpBinding2 signUpBinding22 = signUpWithDropdownExtraFieldsActivity2.binding;
                if (signUpBinding22 != null) {
                    signUpBinding22.districtSpinner.setAdapter(signUpWithDropdownExtraFieldsActivity2.districtAdapter);
                    SignUpBinding2 signUpBinding23 = signUpWithDropdownExtraFieldsActivity2.binding;
                    if (signUpBinding23 != null) {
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

    public SignUpStateItemSelectedListener(SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity, int i) {
        this.activity = signUpWithDropdownExtraFieldsActivity;
        this.countryIndex = i;
    }
}
