/*
 * Wraps the testimonials layout with its root only: inflate builds it, and bind passes the root
 * alone, so no child is looked up by id and the root must be a LinearLayout for the cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.rv.manushi.study.R;

/** Binds R.layout.testimonials_main_layout. */
public final class TestimonialsBinding {
    public final LinearLayout root;

    private TestimonialsBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
    }

    public static TestimonialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach true adds the view to parent after inflation and so needs a non-null parent.
     */
    public static TestimonialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.testimonials_main_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TestimonialsBinding bind(View v) {
        return new TestimonialsBinding(0, v);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
