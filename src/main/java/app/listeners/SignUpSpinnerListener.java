/*
 * Records on the sign-up activity the college chosen in its dropdown.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;

import app.binding.SignUpBinding2;

public final class SignUpSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SignUpWithDropdownExtraFieldsActivity activity;

    public SignUpSpinnerListener(SignUpWithDropdownExtraFieldsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is skipped, so choosing the first entry leaves collegeName unchanged; any
        // later position copies the text of the spinner's selected item.
        if (position-1 >= 0) {
            SignUpWithDropdownExtraFieldsActivity activity = this.activity;
            SignUpBinding2 binding = activity.binding;

            // binding must be set before a selection arrives; if it is null, an
            // uninitialised-property exception is thrown.
            if (binding != null) {
                activity.collegeName = binding.collegeSpinner.getSelectedItem().toString();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
