/*
 * Inflates or wraps R.layout.no_data_layout and exposes its message TextView. CommentItemBinding
 * holds one of these as its noData field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rv.manushi.study.R;

/** Binds R.layout.no_data_layout. */
public final class NoDataBinding {
    public final LinearLayout root;
    public final TextView noDataText;

    private NoDataBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.noDataText = (TextView) v[1];
    }

    public static NoDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NoDataBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.no_data_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NoDataBinding bind(View v) {
        // The message view is looked up by the id title, and it becomes the noDataText field
        // through slot 1.
        return new NoDataBinding(0, v,
                BindingViews.need(v, R.id.title));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
