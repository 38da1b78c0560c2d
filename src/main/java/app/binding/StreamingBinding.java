/*
 * Holds the views of two unrelated layouts in one class, told apart by the shape argument. inflate
 * and bind give shape 0 for the streaming screen, with the player view, quality spinner, rating
 * bar, PDF button, watermark, a nested download binding and two download controls; inflateSignUp
 * and bindSignUp give shape 1 for the extended sign-up form. Every field except root belongs to
 * one shape and is null in the other, so callers must use only fields from the shape they built.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import app.views.WatermarkLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.rv.manushi.study.R;

/** Binds R.layout.activity_new_streaming, R.layout.activity_sign_up_extra. */
public final class StreamingBinding {
    public final View root;
    public final EditText districtInput;
    /**
     * Holds the object returned by VideoDownloadBinding.bind on the download_binding child, typed
     * Object, so a caller must cast it to reach its views.
     */
    public final Object downloadBinding;
    public final TextView downloadHighQuality;
    public final Button downloadLowQuality;
    public final EditText emailInput;
    public final EditText extraTextInput;
    public final EditText firstExtraFieldInput;
    public final EditText nameInput;
    public final TextInputEditText passwordInput;
    public final Button pdfButton;
    public final EditText phoneInput;
    public final ImageView photoView;
    public final PlayerView playerView;
    public final ProgressBar progressBar;
    public final MaterialSpinner qualitySpinner;
    public final RatingBar ratingBar;
    public final RelativeLayout rootLayout;
    public final EditText secondExtraFieldInput;
    public final TextView signInLink;
    public final Button signUpButton;
    public final Spinner stateSpinner;
    public final CheckBox termsCheckBox;
    public final WatermarkLayout watermark;

    /**
     * The two shapes reuse the same indices for different views, so the shape test is what picks
     * the meaning of each slot: v[4] is pdf_button in shape 0 but extra_text_input in shape 1, and
     * without the test the Button cast would run on the EditText and throw. Indices follow each
     * bind method's argument order with the root at 0, and shape 1 passes the root again at 1 for
     * rootLayout.
     */
    private StreamingBinding(int shape, Object... v) {
        this.root = (View) v[0];
        this.districtInput = shape == 1 ? (EditText) v[5] : null;
        this.downloadBinding = shape == 0 ? v[6] : null;
        this.downloadHighQuality = shape == 0 ? (TextView) v[7] : null;
        this.downloadLowQuality = shape == 0 ? (Button) v[8] : null;
        this.emailInput = shape == 1 ? (EditText) v[10] : null;
        this.extraTextInput = shape == 1 ? (EditText) v[4] : null;
        this.firstExtraFieldInput = shape == 1 ? (EditText) v[7] : null;
        this.nameInput = shape == 1 ? (EditText) v[9] : null;
        this.passwordInput = shape == 1 ? (TextInputEditText) v[12] : null;
        this.pdfButton = shape == 0 ? (Button) v[4] : null;
        this.phoneInput = shape == 1 ? (EditText) v[11] : null;
        this.photoView = shape == 1 ? (ImageView) v[2] : null;
        this.playerView = shape == 0 ? (PlayerView) v[1] : null;
        this.progressBar = shape == 1 ? (ProgressBar) v[14] : null;
        this.qualitySpinner = shape == 0 ? (MaterialSpinner) v[2] : null;
        this.ratingBar = shape == 0 ? (RatingBar) v[3] : null;
        this.rootLayout = shape == 1 ? (RelativeLayout) v[1] : null;
        this.secondExtraFieldInput = shape == 1 ? (EditText) v[8] : null;
        this.signInLink = shape == 1 ? (TextView) v[3] : null;
        this.signUpButton = shape == 1 ? (Button) v[15] : null;
        this.stateSpinner = shape == 1 ? (Spinner) v[6] : null;
        this.termsCheckBox = shape == 1 ? (CheckBox) v[13] : null;
        this.watermark = shape == 0 ? (WatermarkLayout) v[5] : null;
    }

    public static StreamingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StreamingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_new_streaming, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up eight children in the order the constructor reads them; the download child is
     * wrapped by VideoDownloadBinding.bind before it is stored, so slot 6 holds a binding, not a
     * view.
     */
    public static StreamingBinding bind(View v) {
        return new StreamingBinding(0, v,
                BindingViews.need(v, R.id.player_view),
                BindingViews.need(v, R.id.quality_spinner),
                BindingViews.need(v, R.id.rating_bar),
                BindingViews.need(v, R.id.pdf_button),
                BindingViews.need(v, R.id.watermark),
                VideoDownloadBinding.bind(BindingViews.need(v, R.id.download_binding)),
                BindingViews.need(v, R.id.download_high_quality),
                BindingViews.need(v, R.id.download_low_quality));
    }

    public static StreamingBinding inflateSignUp(LayoutInflater inflater) {
        return inflateSignUp(inflater, null, false);
    }

    /**
     * Inflates the sign-up layout unattached and adds it to parent only when attach is true, which
     * then needs a non-null parent; binding goes through bindSignUp, so the result has shape 1.
     */
    public static StreamingBinding inflateSignUp(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_sign_up_extra, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bindSignUp(view);
    }

    /**
     * Passes the root twice, at 0 for root and at 1 for rootLayout, so the sign-up root must be a
     * RelativeLayout; the fourteen lookups that follow fill slots 2 to 15.
     */
    public static StreamingBinding bindSignUp(View v) {
        return new StreamingBinding(1, v,
                v,
                BindingViews.need(v, R.id.photo_view),
                BindingViews.need(v, R.id.sign_in_link),
                BindingViews.need(v, R.id.extra_text_input),
                BindingViews.need(v, R.id.district_input),
                BindingViews.need(v, R.id.state_spinner),
                BindingViews.need(v, R.id.first_extra_field_input),
                BindingViews.need(v, R.id.second_extra_field_input),
                BindingViews.need(v, R.id.name_input),
                BindingViews.need(v, R.id.email_input),
                BindingViews.need(v, R.id.phone_input),
                BindingViews.need(v, R.id.password_input),
                BindingViews.need(v, R.id.terms_checkbox),
                BindingViews.need(v, R.id.progress_bar),
                BindingViews.need(v, R.id.sign_up_button));
    }

    public View getRoot() {
        return root;
    }
}
