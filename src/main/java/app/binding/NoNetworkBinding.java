/*
 * Inflates or wraps R.layout.no_network_layout and keeps only its root, which bind passes as the
 * sole vararg. CommentItemBinding holds one of these as its noNetwork field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.rv.manushi.study.R;

/** Binds R.layout.no_network_layout. */
public final class NoNetworkBinding {
    public final LinearLayout root;

    private NoNetworkBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
    }

    public static NoNetworkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoNetworkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, the view is added to parent after inflation, so that case needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.no_network_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NoNetworkBinding bind(View v) {
        return new NoNetworkBinding(0, v);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
