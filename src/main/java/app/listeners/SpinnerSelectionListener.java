/*
 * Spinner listener for the sign-up screen with dropdown extra fields: whenever an item is chosen,
 * it copies the spinner's current selection, as text, into the activity's selectedDropdownValue.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.SignUpWithDropdownExtraFieldsActivity;

import app.binding.SignUpBinding2;
import kotlin.jvm.internal.Intrinsics;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SignUpWithDropdownExtraFieldsActivity activity;

    public SpinnerSelectionListener(SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity) {
        this.activity = signUpWithDropdownExtraFieldsActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        SignUpWithDropdownExtraFieldsActivity signUpWithDropdownExtraFieldsActivity = this.activity;
        // binding is late-initialized, so a selection event before it is assigned throws
        // UninitializedPropertyAccessException.
        SignUpBinding2 signUpBinding = signUpWithDropdownExtraFieldsActivity.binding;
        if (signUpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reads getSelectedItem from the binding's spinner instead of using the position argument.
        // A null item throws NullPointerException on toString.
        signUpWithDropdownExtraFieldsActivity.selectedDropdownValue = signUpBinding.dropdownSpinner.getSelectedItem().toString();
    }

    /**
     * Clearing the selection leaves the last stored value in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
