/*
 * Builds a view intent for a package's store listing and starts it for a result, using the request
 * code parsed at construction. The result goes back to the fragment when the caller is one, and
 * otherwise to the activity. If no app can take the intent, nothing happens.
 */
package app.tasks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/** Opens an app's store page for a result, from an activity or a fragment. */
public final class TaskLauncher {
    private final Activity activity;
    private final Object caller;
    private final int requestCode;

    public TaskLauncher(Activity activity, Object caller, String requestCode) {
        this.activity = activity;
        this.caller = caller;
        // A non-numeric code throws NumberFormatException here, before any launch.
        this.requestCode = Integer.parseInt(requestCode);
    }

    public void launch(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // If no installed app handles the market scheme, the web listing address is used instead.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        }
        try {
            if (caller instanceof Fragment) {
                ((Fragment) caller).startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
