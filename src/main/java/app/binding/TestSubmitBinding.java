/*
 * Holds either the inflated chat_hidden_bar_layout or a set of views a caller passes in, and the
 * shape argument tells them apart. bind uses shape 0 and stores only the root, once as root and
 * once as container; the public constructor uses shape 1 and fills every field except container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;

/** Binds R.layout.chat_hidden_bar_layout; callers also fill it by hand. */
public final class TestSubmitBinding {
    public final RelativeLayout root;
    public final LinearLayout bottomLayout;
    public final TextView closeButton;
    public final RelativeLayout container;
    public final View divider;
    public final TextView heading;
    public final TextView noButton;
    public final RecyclerView recyclerView;
    public final TextView yesButton;

    /**
     * Argument order decides the slots: root 0, bottomLayout 1, closeButton 2, divider 3, heading
     * 4, noButton 5, recyclerView 6, yesButton 7.
     */
    public TestSubmitBinding(RelativeLayout root, LinearLayout bottomLayout, TextView closeButton, View divider, TextView heading, TextView noButton, RecyclerView recyclerView, TextView yesButton, int kind) {
        this(1, root, bottomLayout, closeButton, divider, heading, noButton, recyclerView, yesButton);
    }

    /**
     * The shape test keeps slot 1 apart: it is a LinearLayout in shape 1 but the root
     * RelativeLayout in shape 0.
     */
    private TestSubmitBinding(int shape, Object... v) {
        this.root = (RelativeLayout) v[0];
        this.bottomLayout = shape == 1 ? (LinearLayout) v[1] : null;
        this.closeButton = shape == 1 ? (TextView) v[2] : null;
        this.container = shape == 0 ? (RelativeLayout) v[1] : null;
        this.divider = shape == 1 ? (View) v[3] : null;
        this.heading = shape == 1 ? (TextView) v[4] : null;
        this.noButton = shape == 1 ? (TextView) v[5] : null;
        this.recyclerView = shape == 1 ? (RecyclerView) v[6] : null;
        this.yesButton = shape == 1 ? (TextView) v[7] : null;
    }

    public static TestSubmitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TestSubmitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.chat_hidden_bar_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TestSubmitBinding bind(View v) {
        // The root is passed twice, so container is the same RelativeLayout as root and every
        // other field stays null.
        return new TestSubmitBinding(0, v,
                v);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
