/*
 * Inflates or wraps R.layout.pager_item_layout and exposes its two buttons. bind finds
 * action_button and access_button, and the private constructor reads them back by slot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.rv.manushi.study.R;

/** Binds R.layout.pager_item_layout. */
public final class ItemButtonBinding {
    public final LinearLayout root;
    public final Button accessButton;
    public final Button actionButton;

    private ItemButtonBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        // bind passes action_button before access_button, so accessButton reads v[2] and
        // actionButton reads v[1], though the fields are declared the other way round. Both are
        // Buttons, so swapped indices would not fail a cast but would bind the wrong button.
        this.accessButton = (Button) v[2];
        this.actionButton = (Button) v[1];
    }

    public static ItemButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.pager_item_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemButtonBinding bind(View v) {
        return new ItemButtonBinding(0, v,
                BindingViews.need(v, R.id.action_button),
                BindingViews.need(v, R.id.access_button));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
