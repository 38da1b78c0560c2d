/*
 * Wraps the action item row: inflate builds the layout, bind finds the action text view by id, and
 * the private constructor keeps it with the root, which must be a LinearLayout for the cast to
 * succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rv.manushi.study.R;

/** Binds R.layout.action_item_layout. */
public final class RowBinding {
    public final LinearLayout root;
    public final TextView actionView;

    private RowBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.actionView = (TextView) v[1];
    }

    public static RowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and added to parent only when attach is true, so attach true
     * needs a non-null parent.
     */
    public static RowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.action_item_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RowBinding bind(View v) {
        return new RowBinding(0, v,
                BindingViews.need(v, R.id.action_view));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
