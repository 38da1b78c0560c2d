/*
 * Stores the college chosen in the sign-up dropdown on the activity, and hides the keyboard once a
 * real entry is picked.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.binding.OtpSignUpBinding;
import app.helper.KeyboardHelper;
import kotlin.jvm.internal.Intrinsics;

import com.tornevo.core.activity.NewOTPSignUpDropdownAcitivty;

public final class OtpSignUpItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final NewOTPSignUpDropdownAcitivty activity;

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is skipped, so picking it keeps any earlier collegeName. Any later position
        // hides the keyboard and stores the spinner's selected item text.
        if (position - 1 >= 0) {
            KeyboardHelper.hideKeyboard(this.activity);
            NewOTPSignUpDropdownAcitivty newOTPSignUpDropdownAcitivty = this.activity;
            OtpSignUpBinding otpSignUpBinding = newOTPSignUpDropdownAcitivty.binding;
            // If the activity's binding is still null, this throws the uninitialized-property
            // exception naming binding.
            if (otpSignUpBinding != null) {
                newOTPSignUpDropdownAcitivty.collegeName = otpSignUpBinding.collegeSpinner.getSelectedItem().toString();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    public OtpSignUpItemSelectedListener(NewOTPSignUpDropdownAcitivty newOTPSignUpDropdownAcitivty) {
        this.activity = newOTPSignUpDropdownAcitivty;
    }
}
