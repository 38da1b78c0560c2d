/*
 * Wraps the dropdown sign-up screen: inflate builds the layout, and bind looks up eighteen child
 * views by id and passes them after the root to the private constructor, which casts each array
 * slot into a final field. The root is passed twice, so root and rootView name the same
 * RelativeLayout. There is one shape, so no field is skipped by a shape test.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.rv.manushi.study.R;

/** Binds R.layout.activity_sign_up_dropdown. */
public final class SignUpBinding2 {
    public final RelativeLayout root;
    public final Spinner batchSpinner;
    public final Spinner citySpinner;
    public final Spinner collegeSpinner;
    public final Spinner collegeYearSpinner;
    public final Spinner countrySpinner;
    public final Spinner districtSpinner;
    public final Spinner dropdownSpinner;
    public final EditText emailInput;
    public final EditText nameInput;
    public final TextInputEditText passwordInput;
    public final EditText phoneInput;
    public final ImageView photoView;
    public final Spinner programSpinner;
    public final ProgressBar progressBar;
    public final RelativeLayout rootView;
    public final TextView signInLink;
    public final Button signUpButton;
    public final Spinner stateSpinner;
    public final CheckBox termsCheckBox;

    /**
     * Slot numbers are positions in bind's call: 0 and 1 are the root, photo_view is 2,
     * sign_in_link 3, the spinners run from program at 4 to college at 12, then the four inputs
     * fill 13 to 16, the checkbox 17, the progress bar 18 and the button 19. Because nine spinners
     * sit side by side, a lookup moved in bind must be matched here, or a spinner field will
     * silently point at another spinner.
     */
    private SignUpBinding2(int shape, Object... v) {
        this.root = (RelativeLayout) v[0];
        this.batchSpinner = (Spinner) v[6];
        this.citySpinner = (Spinner) v[11];
        this.collegeSpinner = (Spinner) v[12];
        this.collegeYearSpinner = (Spinner) v[5];
        this.countrySpinner = (Spinner) v[8];
        this.districtSpinner = (Spinner) v[10];
        this.dropdownSpinner = (Spinner) v[7];
        this.emailInput = (EditText) v[14];
        this.nameInput = (EditText) v[13];
        this.passwordInput = (TextInputEditText) v[16];
        this.phoneInput = (EditText) v[15];
        this.photoView = (ImageView) v[2];
        this.programSpinner = (Spinner) v[4];
        this.progressBar = (ProgressBar) v[18];
        this.rootView = (RelativeLayout) v[1];
        this.signInLink = (TextView) v[3];
        this.signUpButton = (Button) v[19];
        this.stateSpinner = (Spinner) v[9];
        this.termsCheckBox = (CheckBox) v[17];
    }

    /**
     * Passes a null parent, so the inflater drops the root's own layout params.
     */
    public static SignUpBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is unattached; the view is added to parent only when attach is true, which then
     * needs a non-null parent.
     */
    public static SignUpBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_sign_up_dropdown, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SignUpBinding2 bind(View v) {
        return new SignUpBinding2(0, v,
                v,
                BindingViews.need(v, R.id.photo_view),
                BindingViews.need(v, R.id.sign_in_link),
                BindingViews.need(v, R.id.program_spinner),
                BindingViews.need(v, R.id.college_year_spinner),
                BindingViews.need(v, R.id.batch_spinner),
                BindingViews.need(v, R.id.dropdown_spinner),
                BindingViews.need(v, R.id.country_spinner),
                BindingViews.need(v, R.id.state_spinner),
                BindingViews.need(v, R.id.district_spinner),
                BindingViews.need(v, R.id.city_spinner),
                BindingViews.need(v, R.id.college_spinner),
                BindingViews.need(v, R.id.name_input),
                BindingViews.need(v, R.id.email_input),
                BindingViews.need(v, R.id.phone_input),
                BindingViews.need(v, R.id.password_input),
                BindingViews.need(v, R.id.terms_checkbox),
                BindingViews.need(v, R.id.progress_bar),
                BindingViews.need(v, R.id.sign_up_button));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
