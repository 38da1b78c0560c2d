/*
 * Wraps the option_text_layout view tree: inflate builds it and hands it to bind, which looks up
 * the text view by id and passes it with the root into the private constructor, so each instance
 * holds both views in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rv.manushi.study.R;

/** Binds R.layout.option_text_layout. */
public final class OptionTextBinding {
    public final LinearLayout root;
    public final TextView textOptionView;

    /**
     * Slot 0 holds the root and slot 1 the text view, in the order bind passes them; the root must
     * be a LinearLayout for the cast to succeed.
     */
    private OptionTextBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.textOptionView = (TextView) v[1];
    }

    public static OptionTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OptionTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.option_text_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OptionTextBinding bind(View v) {
        return new OptionTextBinding(0, v,
                BindingViews.need(v, R.id.text_option_view));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
