/*
 * Checks the PIN typed into the developer dialog against the number the listener was built with.
 * On a match it stores ACTIVATE_SCREENSHOT as true in the settings screen's preferences and closes
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;
import app.binding.ThemeFourBinding;
import com.rv.manushi.study.R;
import com.tornevo.core.activity.SettingActivity;

/** Submit of the developer PIN dialog: the remote PIN turns screenshots on. */
public final class DeveloperPinClickListener implements View.OnClickListener {
    public final SettingActivity activity;
    public final ThemeFourBinding binding;
    public final long pin;
    public final Dialog dialog;

    public DeveloperPinClickListener(SettingActivity activity, ThemeFourBinding binding, long pin, Dialog dialog) {
        this.activity = activity;
        this.binding = binding;
        this.pin = pin;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The PIN is compared as its decimal text, so 4821 matches only the entry 4821. A mismatch
        // shows a toast and leaves the dialog open for another try.
        if (!String.valueOf(pin).equals(binding.developerPin.getOTP())) {
            Toast.makeText(activity, R.string.invalid_pin, Toast.LENGTH_SHORT).show();
            return;
        }
        activity.sharedPreferences.edit().putBoolean("ACTIVATE_SCREENSHOT", true).apply();
        Toast.makeText(activity, R.string.screenshot_enabled, Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
