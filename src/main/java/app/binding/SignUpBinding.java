/*
 * Holds the views of a sign-up screen in two shapes chosen by the first constructor argument.
 * bindSignUp, which inflate uses, passes shape 0 with the root twice and fourteen looked-up
 * children, so every field is filled. bind passes shape 1 with only the root, leaving every field
 * except root null, so callers that got the binding from bind must check fields for null before
 * use.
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

/** Binds R.layout.activity_sign_up, R.layout.socials_layout. */
public final class SignUpBinding {
    public final View root;
    public final ImageView backButton;
    public final ImageView callButton;
    public final EditText cityInput;
    public final EditText emailInput;
    public final Button googleButton;
    public final EditText nameInput;
    public final TextInputEditText passwordInput;
    public final EditText phoneInput;
    public final ProgressBar progressBar;
    public final RelativeLayout rootLayout;
    public final TextView signInLink;
    public final Button signUpButton;
    public final Spinner stateSpinner;
    public final CheckBox termsCheckbox;
    public final TextView termsLink;

    /**
     * The shape test guards every slot past 0, since the shape 1 array has only v[0] and reading
     * v[2] from it would throw ArrayIndexOutOfBoundsException. In shape 0 the indices follow
     * bindSignUp's order; for example termsLink is v[3], the second lookup after the two copies of
     * the root.
     */
    private SignUpBinding(int shape, Object... v) {
        this.root = (View) v[0];
        this.backButton = shape == 0 ? (ImageView) v[2] : null;
        this.callButton = shape == 0 ? (ImageView) v[6] : null;
        this.cityInput = shape == 0 ? (EditText) v[7] : null;
        this.emailInput = shape == 0 ? (EditText) v[10] : null;
        this.googleButton = shape == 0 ? (Button) v[4] : null;
        this.nameInput = shape == 0 ? (EditText) v[9] : null;
        this.passwordInput = shape == 0 ? (TextInputEditText) v[12] : null;
        this.phoneInput = shape == 0 ? (EditText) v[11] : null;
        this.progressBar = shape == 0 ? (ProgressBar) v[14] : null;
        // rootLayout is the root view itself, passed again at slot 1, so this cast needs the
        // inflated root to be a RelativeLayout.
        this.rootLayout = shape == 0 ? (RelativeLayout) v[1] : null;
        this.signInLink = shape == 0 ? (TextView) v[5] : null;
        this.signUpButton = shape == 0 ? (Button) v[15] : null;
        this.stateSpinner = shape == 0 ? (Spinner) v[8] : null;
        this.termsCheckbox = shape == 0 ? (CheckBox) v[13] : null;
        this.termsLink = shape == 0 ? (TextView) v[3] : null;
    }

    public static SignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses bindSignUp, not bind, so an inflated activity_sign_up always gets shape 0 with all
     * children filled.
     */
    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_sign_up, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bindSignUp(view);
    }

    public static SignUpBinding bindSignUp(View v) {
        return new SignUpBinding(0, v,
                v,
                BindingViews.need(v, R.id.back_button),
                BindingViews.need(v, R.id.terms_link),
                BindingViews.need(v, R.id.google_button),
                BindingViews.need(v, R.id.sign_in_link),
                BindingViews.need(v, R.id.call_button),
                BindingViews.need(v, R.id.city_input),
                BindingViews.need(v, R.id.state_spinner),
                BindingViews.need(v, R.id.name_input),
                BindingViews.need(v, R.id.email_input),
                BindingViews.need(v, R.id.phone_input),
                BindingViews.need(v, R.id.password_input),
                BindingViews.need(v, R.id.terms_checkbox),
                BindingViews.need(v, R.id.progress_bar),
                BindingViews.need(v, R.id.sign_up_button));
    }

    /**
     * Does no id lookups, so it accepts any view, and all child fields stay null.
     */
    public static SignUpBinding bind(View v) {
        return new SignUpBinding(1, v);
    }

    public View getRoot() {
        return root;
    }
}
