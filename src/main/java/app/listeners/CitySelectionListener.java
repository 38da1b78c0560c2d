/*
 * Handles a selection on the sign-up district spinner. It stores the selected district text on the
 * activity, then rebuilds the college list from the matching city of the given State. Each real
 * selection clears and refills the activity's shared collegeNames list. It then installs a new
 * CollegeSpinnerAdapter and a SignUpSpinnerListener on the college spinner. The activity's binding
 * must already be set; otherwise the Kotlin uninitialized-property exception is thrown.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import app.binding.SignUpBinding2;
import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;
import com.tornevo.core.model.signup.City;
import com.tornevo.core.model.signup.College;
import com.tornevo.core.model.signup.State;
import com.rv.manushi.study.R;

public final class CitySelectionListener implements AdapterView.OnItemSelectedListener {
    public final SignUpWithDropdownExtraFieldsActivity activity;
    public final State state;

    public CitySelectionListener(SignUpWithDropdownExtraFieldsActivity activity, State state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The first spinner entry is a placeholder, so list indices are shifted by one
        position = position - 1;
        // Choosing the placeholder (spinner position 0, now -1) changes nothing. Spinner position
        // 3, for example, picks city index 2 from state.getCities().
        if (position >= 0) {
            SignUpWithDropdownExtraFieldsActivity signUpActivity = activity;
            SignUpBinding2 binding = signUpActivity.binding;
            // A null binding raises Kotlin's UninitializedPropertyAccessException; the following
            // throw is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            signUpActivity.selectedDistrict = binding.districtSpinner.getSelectedItem().toString();
            SignUpWithDropdownExtraFieldsActivity signUpActivity2 = activity;
            City city = (City) state.getCities().get(position);
            // The college list is emptied and its own "College Name" placeholder is put back at
            // index 0. The college spinner therefore keeps the same one-off indexing as this
            // spinner.
            signUpActivity2.collegeNames.clear();
            signUpActivity2.collegeNames.add("College Name");
            int collegeCount = city.getCollege().size();
            // The position parameter is reused as the loop counter, since the city index has
            // already been consumed.
            for (position = 0; position < collegeCount; position++) {
                signUpActivity2.collegeNames.add(((College) city.getCollege().get(position)).getCollege1());
            }
            // A new adapter is built over the refilled list on every selection, rather than
            // updating the old one.
            signUpActivity2.collegeAdapter = new CollegeSpinnerAdapter(signUpActivity2, signUpActivity2.collegeNames);
            signUpActivity2.collegeAdapter.setDropDownViewResource(R.layout.spinner_item);
            SignUpBinding2 binding2 = signUpActivity2.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.collegeSpinner.setAdapter(signUpActivity2.collegeAdapter);
            SignUpBinding2 binding3 = signUpActivity2.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The college listener is attached after the adapter, so it sees the new list.
            binding3.collegeSpinner.setOnItemSelectedListener(new SignUpSpinnerListener(signUpActivity2));
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
