/*
 * Records the sign-up dropdown choice. Whenever an item is selected, it hides the keyboard and
 * copies the spinner's selected item, as text, into the activity's selectedOption. The binding
 * must be initialised first, otherwise a selection throws UninitializedPropertyAccessException.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty;

import app.binding.OtpSignUpBinding;
import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

public final class OtpSignUpSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NewOTPSignUpDropdownAcitivty activity;

    public OtpSignUpSpinnerListener(NewOTPSignUpDropdownAcitivty newOTPSignUpDropdownAcitivty) {
        this.activity = newOTPSignUpDropdownAcitivty;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        AppUtils.hideKeyboard(this.activity);
        NewOTPSignUpDropdownAcitivty newOTPSignUpDropdownAcitivty = this.activity;
        OtpSignUpBinding otpSignUpBinding = newOTPSignUpDropdownAcitivty.binding;
        if (otpSignUpBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The value is read from the spinner itself rather than from position, and toString turns
        // the item into the stored string.
        newOTPSignUpDropdownAcitivty.selectedOption = otpSignUpBinding.dropdownSpinner.getSelectedItem().toString();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
