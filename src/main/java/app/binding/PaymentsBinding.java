/*
 * Wraps the payments layout: inflate builds the view tree, bind finds the amount text view by id,
 * and the private constructor stores it beside the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rv.manushi.study.R;

/** Binds R.layout.payments_layout. */
public final class PaymentsBinding {
    public final LinearLayout root;
    public final TextView amountView;

    /**
     * Slot 0 is the root, cast to LinearLayout, and slot 1 the amount view, matching the argument
     * order in bind.
     */
    private PaymentsBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.amountView = (TextView) v[1];
    }

    public static PaymentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PaymentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.payments_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static PaymentsBinding bind(View v) {
        return new PaymentsBinding(0, v,
                BindingViews.need(v, R.id.amount_view));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
