/*
 * Runs when a remote config task succeeds and opens a developer mode dialog that asks for a PIN.
 * It reads the PIN and an activation timer from Firebase Remote Config and builds the dialog from
 * developer_mode_layout. It wires the submit button to a DeveloperPinClickListener and the cancel
 * icon to a DialogDismissListener. After the dialog is shown, the PIN and the chosen activation
 * time are written to the activity's shared preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import app.binding.ThemeFourBinding;

import com.tornevo.core.activity.SettingActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.rv.manushi.study.R;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.Objects;

public final class DeveloperModeSuccessListener implements OnSuccessListener {
    public final SettingActivity activity;
    public final FirebaseRemoteConfig remoteConfig;

    @Override
    public final void onSuccess(Object result) {
        SettingActivity settingActivity = this.activity;
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        Boolean activated = (Boolean) result;
        int initMarker = SettingActivity.STATIC_FLAG;
        Objects.requireNonNull(settingActivity);
        // Remote config returns 0 for a long key that has no value, and the timer check below
        // relies on that.
        long pin = firebaseRemoteConfig.getLong("screenshot_enable_code");
        // Fallback activation time, used when the timer key reads 0. For example, timer 0 stores
        // 60 and timer 120 stores 120.
        long activationTime = 60;
        long timer = firebaseRemoteConfig.getLong("timer");
        Dialog dialog = new Dialog(settingActivity);
        View view = settingActivity.getLayoutInflater().inflate(R.layout.developer_mode_layout, null, false);
        // Child views are looked up one by one; the id of the first missing one is reported.
        int id = R.id.cancel;
        View cancelView = (ImageView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancelView != null) {
            id = R.id.developer_pin;
            OtpTextView otpTextView = (OtpTextView) ViewBindings.findChildViewById(view, R.id.developer_pin);
            if (otpTextView != null) {
                id = R.id.header;
                RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    id = R.id.submit;
                    View submitView = (Button) ViewBindings.findChildViewById(view, R.id.submit);
                    if (submitView != null) {
                        // The layout's root must be a CardView, and that root becomes the dialog's
                        // content.
                        CardView cardView = (CardView) view;
                        ThemeFourBinding binding = new ThemeFourBinding(cardView, cancelView, otpTextView, header, submitView, 7);
                        // A transparent window background lets the card's own shape show in place
                        // of the default dialog frame.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(cardView);
                        // Touching outside the dialog does not close it.
                        dialog.setCanceledOnTouchOutside(false);
                        submitView.setOnClickListener(new DeveloperPinClickListener(settingActivity, binding, pin, dialog));
                        cancelView.setOnClickListener(new DialogDismissListener(dialog, 2));
                        dialog.show();
                        if (timer != 0) {
                            activationTime = timer;
                        }
                        // These writes happen as soon as the dialog opens, whether or not a PIN is
                        // ever submitted. Each write uses its own editor and apply(), so the two
                        // values are saved separately in the background.
                        settingActivity.sharedPreferences.edit().putLong("SS_ACTIVATION_TIME", activationTime).apply();
                        settingActivity.sharedPreferences.edit().putLong("SS_PIN", pin).apply();
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four child views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public DeveloperModeSuccessListener(SettingActivity settingActivity, FirebaseRemoteConfig firebaseRemoteConfig) {
        this.activity = settingActivity;
        this.remoteConfig = firebaseRemoteConfig;
    }
}
