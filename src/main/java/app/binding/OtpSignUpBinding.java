/*
 * Wraps the OTP sign-up form: inflate builds the layout, and bind looks up twenty-four child views
 * by id and hands them with the root to the private constructor as one positional array, which
 * casts each slot into a named final field. Because every field is set once, the binding only
 * exposes views and keeps no other state. Callers reach the spinners, inputs, row containers and
 * progress bar through the fields, and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import com.rv.manushi.study.R;

/** Binds R.layout.otp_sign_up_layout. */
public final class OtpSignUpBinding {
    public final LinearLayout root;
    public final Spinner batchSpinner;
    public final Spinner citySpinner;
    public final Spinner collegeSpinner;
    public final Spinner collegeYearSpinner;
    public final Spinner countrySpinner;
    public final Spinner dropdownSpinner;
    public final Spinner optionSpinner;
    public final TextView passwordError;
    public final Spinner programSpinner;
    public final Spinner stateSpinner;
    public final Button submitButton;
    public final EditText nameInput, phoneInput, emailInput, passwordInput;
    public final View emailRow, programRow, collegeYearRow, countryRow, stateRow, districtRow, collegeNameRow, batchRow;
    public final ProgressBar progressBar;

    /**
     * Each index is the argument's position in bind's call, with the root at 0: programSpinner
     * reads v[2] because program_spinner is the second lookup, and progressBar reads v[24], the
     * last. Adding or reordering a lookup in bind shifts every later index here, and a mismatch
     * shows up only at run time, as a ClassCastException or, between two views of the same type,
     * as a field silently pointing at the wrong view.
     */
    private OtpSignUpBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.batchSpinner = (Spinner) v[4];
        this.citySpinner = (Spinner) v[8];
        this.collegeSpinner = (Spinner) v[9];
        this.collegeYearSpinner = (Spinner) v[3];
        this.countrySpinner = (Spinner) v[5];
        this.dropdownSpinner = (Spinner) v[10];
        this.optionSpinner = (Spinner) v[11];
        this.passwordError = (TextView) v[1];
        this.programSpinner = (Spinner) v[2];
        this.stateSpinner = (Spinner) v[6];
        this.submitButton = (Button) v[7];
        this.nameInput = (EditText) v[12];
        this.phoneInput = (EditText) v[13];
        this.emailInput = (EditText) v[14];
        this.passwordInput = (EditText) v[15];
        this.emailRow = (View) v[16];
        this.programRow = (View) v[17];
        this.collegeYearRow = (View) v[18];
        this.countryRow = (View) v[19];
        this.stateRow = (View) v[20];
        this.districtRow = (View) v[21];
        this.collegeNameRow = (View) v[22];
        this.batchRow = (View) v[23];
        this.progressBar = (ProgressBar) v[24];
    }

    /**
     * Inflates without a parent, so the root is not attached and its own layout params are not
     * generated from any container.
     */
    public static OtpSignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with the parent but attachToRoot false, so the root gets the parent's layout
     * params, then adds it by hand only when attach is true; attach true with a null parent throws
     * a NullPointerException at addView.
     */
    public static OtpSignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.otp_sign_up_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OtpSignUpBinding bind(View v) {
        return new OtpSignUpBinding(0, v,
                BindingViews.need(v, R.id.password_error),
                BindingViews.need(v, R.id.program_spinner),
                BindingViews.need(v, R.id.college_year_spinner),
                BindingViews.need(v, R.id.batch_spinner),
                BindingViews.need(v, R.id.country_spinner),
                BindingViews.need(v, R.id.state_spinner),
                BindingViews.need(v, R.id.submit_button),
                BindingViews.need(v, R.id.city_spinner),
                BindingViews.need(v, R.id.college_spinner),
                BindingViews.need(v, R.id.dropdown_spinner),
                BindingViews.need(v, R.id.option_spinner),
                BindingViews.need(v, R.id.name_input),
                BindingViews.need(v, R.id.phone_input),
                BindingViews.need(v, R.id.email_input),
                BindingViews.need(v, R.id.password_input),
                BindingViews.need(v, R.id.email_row),
                BindingViews.need(v, R.id.program_row),
                BindingViews.need(v, R.id.college_year_row),
                BindingViews.need(v, R.id.country_row),
                BindingViews.need(v, R.id.state_row),
                BindingViews.need(v, R.id.district_row),
                BindingViews.need(v, R.id.college_name_row),
                BindingViews.need(v, R.id.batch_row),
                BindingViews.need(v, R.id.progress_bar));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
