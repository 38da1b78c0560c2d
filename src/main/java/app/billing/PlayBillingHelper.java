package app.billing;

import android.app.Activity;

/** Stand-in for Google Play billing, which this build does not link: it knows of no purchase. */
public class PlayBillingHelper {
    public final Activity activity;
    public final Object listener;

    public PlayBillingHelper(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
    }
}
