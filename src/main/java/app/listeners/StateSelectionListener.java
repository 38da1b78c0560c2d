/*
 * Reacts to a pick in the sign-up country spinner. It records the chosen country name, rebuilds
 * the activity's shared stateList for that country, and installs a fresh state adapter plus a
 * state listener tied to the country index. The states come from getCountryList(), so the state
 * spinner's contents depend entirely on the last country handled here.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.tornevo.core.model.signup.CountryDataItem;
import com.tornevo.core.model.signup.State;
import com.rv.manushi.study.R;

import app.binding.SignUpBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class StateSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * The activity whose fields this listener reads and overwrites on each pick.
     */
    public final SignUpWithDropdownExtraFieldsActivity activity;

    public StateSelectionListener(SignUpWithDropdownExtraFieldsActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the placeholder entry
        int countryIndex = position - 1;
        // Picking the placeholder gives -1 and changes nothing, so selectedCountry and the state
        // list from an earlier pick stay in place.
        if (countryIndex >= 0) {
            SignUpWithDropdownExtraFieldsActivity activity = this.activity;
            SignUpBinding2 signUpBinding2 = activity.binding;
            if (signUpBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // countryIndex indexes getCountryList(), so the country spinner must list countries in that same
            // order after its one placeholder.
            activity.selectedCountry = signUpBinding2.countrySpinner.getSelectedItem().toString();
            SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity2 = this.activity;
            // stateList is cleared and refilled in place. The literal "State" becomes position 0
            // of the state spinner, mirroring the country placeholder.
            signUpWithDropdownExtraFieldsActivity2.stateList.clear();
            signUpWithDropdownExtraFieldsActivity2.stateList.add("State");
            // Example: a country with 3 states yields ["State", s0, s1, s2]; a country with no
            // states leaves only "State".
            int size = ((CountryDataItem) signUpWithDropdownExtraFieldsActivity2.getCountryList().get(countryIndex)).getStates().size();
            for (int stateIndex = 0; stateIndex < size; stateIndex++) {
                signUpWithDropdownExtraFieldsActivity2.stateList.add(((State) ((CountryDataItem) signUpWithDropdownExtraFieldsActivity2.getCountryList().get(countryIndex)).getStates().get(stateIndex)).getState());
            }
            SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity3 = this.activity;
            // A new adapter is built on every pick and set on the spinner, replacing the old one
            // with the rebuilt list.
            signUpWithDropdownExtraFieldsActivity3.stateAdapter = new StateSpinnerAdapter(signUpWithDropdownExtraFieldsActivity3, signUpWithDropdownExtraFieldsActivity3.stateList);
            this.activity.stateAdapter.setDropDownViewResource(R.layout.spinner_item);
            SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity4 = this.activity;
            SignUpBinding2 signUpBinding22 = signUpWithDropdownExtraFieldsActivity4.binding;
            if (signUpBinding22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signUpBinding22.stateSpinner.setAdapter(signUpWithDropdownExtraFieldsActivity4.stateAdapter);
            SignUpBinding2 signUpBinding23 = signUpWithDropdownExtraFieldsActivity4.binding;
            if (signUpBinding23 != null) {
                // The new listener carries countryIndex, so state lookups use the country picked here.
                signUpBinding23.stateSpinner.setOnItemSelectedListener(new SignUpStateItemSelectedListener(signUpWithDropdownExtraFieldsActivity4, countryIndex));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
