/*
 * Gives typed references to the instructor-search screen's views. inflate builds the layout, and
 * bind looks up the three required children, failing on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;

/** Binds R.layout.activity_instructor_search. */
public final class ActivityBinding {
    public final LinearLayout root;
    public final LinearLayout placeholderLayout;
    public final RecyclerView resultList;
    public final EditText searchInput;

    /**
     * v[0] is the root, and later slots follow bind's argument order: search_input,
     * placeholder_layout, result_list. shape is not read here.
     */
    private ActivityBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.placeholderLayout = (LinearLayout) v[2];
        this.resultList = (RecyclerView) v[3];
        this.searchInput = (EditText) v[1];
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated with attachToRoot false and added by hand, so bind receives the layout's own
        // root. parent must be non-null when attach is true.
        View view = inflater.inflate(R.layout.activity_instructor_search, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup throws a NullPointerException naming the missing id.
     */
    public static ActivityBinding bind(View v) {
        return new ActivityBinding(0, v,
                BindingViews.need(v, R.id.search_input),
                BindingViews.need(v, R.id.placeholder_layout),
                BindingViews.need(v, R.id.result_list));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
