package content;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/** Hands content to a view's receivers. */
public final class ContentReceiver {
    private ContentReceiver() {
    }

    /** Returns the part that the view did not consume, or null when it took everything. */
    public static ContentPayload receive(View view, ContentPayload payload) {
        ContentInfoCompat rest = ViewCompat.performReceiveContent(view, payload.info);
        return rest == null ? null : new ContentPayload(rest);
    }
}
