/*
 * Implements a ValueCallback with two shared instances, FIRST (kind 0) and SECOND (kind 1). On
 * each received value, onReceiveValue casts it to String and reads a static int from one of two
 * player classes, chosen by the kind code.
 */
package app.listeners;

public final class CallbackValueReceiver implements android.webkit.ValueCallback {
    public static final CallbackValueReceiver FIRST = new CallbackValueReceiver(0);
    public static final CallbackValueReceiver SECOND = new CallbackValueReceiver(1);
    public final int kind;

    public CallbackValueReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object object) {
        // Only kind 0 takes the first branch. SECOND's 1, and any other code, falls through to the
        // default branch.
        switch (kind) {
            case 0: {
                String value = (String) object;
                int initMarker = com.tornevo.core.activity.VideoJsPlayer.initMarker;
                break;
            }
            default: {
                String value = (String) object;
                int initMarker = com.tornevo.core.activity.WebViewPlayerActivityNew.PlayerClient.initMarker;
                break;
            }
        }
    }

}
