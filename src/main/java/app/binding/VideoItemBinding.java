/*
 * Wraps a video list row, a LinearLayout root with its title text. bind looks the title up with
 * BindingViews.need, and both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rv.manushi.study.R;

/** Binds R.layout.video_item_layout. */
public final class VideoItemBinding {
    public final LinearLayout root;
    public final TextView title;

    /**
     * Index 0 must be the LinearLayout root and index 1 the title TextView, or the casts throw
     * ClassCastException.
     */
    private VideoItemBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.title = (TextView) v[1];
    }

    public static VideoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated with attachToRoot false and added by hand, so the parent must not be null when
        // attach is true.
        View view = inflater.inflate(R.layout.video_item_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static VideoItemBinding bind(View v) {
        return new VideoItemBinding(0, v,
                BindingViews.need(v, R.id.title));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
