/*
 * Holds the views of one of three shapes in a single class, chosen by the first argument of the
 * private constructor. Shape 0 comes from the no-data layout and holds a title. Shape 1 comes from
 * a card item and holds a card and a title. Shape 2 is built by hand and holds a recycler, a
 * nested instance of this class and a title. Fields that a shape lacks stay null.
 */
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.BindingViews;
import com.rv.manushi.study.R;

/** Binds R.layout.no_data_layout, R.layout.faculty_item_layout; callers also fill it by hand. */
public final class FragmentFolderFreeCourseBinding {
    public final LinearLayout root;
    public final CardView card;
    public final RecyclerView coursesRecycler;
    public final FragmentFolderFreeCourseBinding noData;
    public final TextView title;

    public FragmentFolderFreeCourseBinding(LinearLayout root, RecyclerView coursesRecycler, FragmentFolderFreeCourseBinding noData, TextView title, int kind) {
        this(2, root, coursesRecycler, noData, title);
    }

    /**
     * Reads v by position, and v[0] is cast to LinearLayout in every shape, so each layout's root
     * must be one. Shape 0 has the title at v[1]. Shape 1 has the card at v[1] and the title at
     * v[2]. Shape 2 has the recycler, nested binding and title at v[1] to v[3]. Any change to a
     * factory's argument order must match these indexes, or a cast fails.
     */
    private FragmentFolderFreeCourseBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.card = shape == 1 ? (CardView) v[1] : null;
        this.coursesRecycler = shape == 2 ? (RecyclerView) v[1] : null;
        this.noData = shape == 2 ? (FragmentFolderFreeCourseBinding) v[2] : null;
        this.title = shape == 0 ? (TextView) v[1] : shape == 1 ? (TextView) v[2] : (TextView) v[3];
    }

    public static FragmentFolderFreeCourseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFolderFreeCourseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflates without attaching, so the inflated layout itself is returned. It is added to
        // parent only when attach is true, and parent must then be non-null.
        View view = inflater.inflate(R.layout.no_data_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentFolderFreeCourseBinding bind(View v) {
        return new FragmentFolderFreeCourseBinding(0, v,
                BindingViews.need(v, R.id.title));
    }

    public static FragmentFolderFreeCourseBinding inflateCard(LayoutInflater inflater) {
        return inflateCard(inflater, null, false);
    }

    public static FragmentFolderFreeCourseBinding inflateCard(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.faculty_item_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bindCard(view);
    }

    public static FragmentFolderFreeCourseBinding bindCard(View v) {
        return new FragmentFolderFreeCourseBinding(1, v,
                BindingViews.need(v, R.id.card),
                BindingViews.need(v, R.id.title));
    }

    public LinearLayout getRoot() {
        return root;
    }

    public LinearLayout getContentView() {
        return root;
    }
}
