/*
 * Wraps the OMR test instructions panel: bind looks up the close button, agreement checkbox and
 * start button by id, and the private constructor casts them with the root into final fields.
 * TestOmrMainBinding calls bind on its nested instructions view, so this binding also serves a
 * panel that was inflated as part of a larger layout, whose root must then be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.rv.manushi.study.R;

/** Binds R.layout.test_omr_instructions_layout. */
public final class TestOmrInstructionsBinding {
    public final LinearLayout root;
    public final CheckBox agreeCheckbox;
    public final ImageView closeButton;
    public final Button startButton;

    /**
     * Indices follow bind's order: close button 1, checkbox 2, start button 3, with the root at 0.
     */
    private TestOmrInstructionsBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.agreeCheckbox = (CheckBox) v[2];
        this.closeButton = (ImageView) v[1];
        this.startButton = (Button) v[3];
    }

    public static TestOmrInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TestOmrInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.test_omr_instructions_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TestOmrInstructionsBinding bind(View v) {
        return new TestOmrInstructionsBinding(0, v,
                BindingViews.need(v, R.id.close_button),
                BindingViews.need(v, R.id.agree_checkbox),
                BindingViews.need(v, R.id.start_button));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
