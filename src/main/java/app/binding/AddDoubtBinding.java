/*
 * Gives typed references to the add-doubt screen's text input and audio area. inflate builds the
 * layout, and bind requires both children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.rv.manushi.study.R;

/** Binds R.layout.activity_add_doubt. */
public final class AddDoubtBinding {
    public final LinearLayout root;
    public final LinearLayout audioLayout;
    public final EditText doubtInput;

    /**
     * v[0] is the root; v[1] and v[2] follow bind's order, doubt_input then audio_layout. shape is
     * not read.
     */
    private AddDoubtBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.audioLayout = (LinearLayout) v[2];
        this.doubtInput = (EditText) v[1];
    }

    public static AddDoubtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AddDoubtBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated unattached and added by hand, so bind gets the layout's root; attach needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.activity_add_doubt, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AddDoubtBinding bind(View v) {
        // Throws a NullPointerException naming the first missing id.
        return new AddDoubtBinding(0, v,
                BindingViews.need(v, R.id.doubt_input),
                BindingViews.need(v, R.id.audio_layout));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
