/*
 * Inflates or wraps R.layout.action_item_layout and keeps only its root. inflate always ends in
 * bind, which passes that root as the sole vararg.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.rv.manushi.study.R;

/** Binds R.layout.action_item_layout. */
public final class ContentBinding2 {
    public final LinearLayout root;

    private ContentBinding2(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
    }

    public static ContentBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflating with attachToRoot false still lets parent supply layout params, and the attach
        // is done by the step below, so attach true needs a non-null parent.
        View view = inflater.inflate(R.layout.action_item_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ContentBinding2 bind(View v) {
        return new ContentBinding2(0, v);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
