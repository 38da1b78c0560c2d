/*
 * Inflates or wraps R.layout.counselling_list_layout and exposes its root and the RecyclerView
 * with id recycler. bind looks that child up under the given view, and the private constructor
 * casts root and child from slots 0 and 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.rv.manushi.study.R;

/** Binds R.layout.counselling_list_layout. */
public final class CounsellingViewHolder {
    public final LinearLayout root;
    public final RecyclerView recycler;

    private CounsellingViewHolder(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.recycler = (RecyclerView) v[1];
    }

    public static CounsellingViewHolder inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the null is never passed to addView.
        return inflate(inflater, null, false);
    }

    public static CounsellingViewHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.counselling_list_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CounsellingViewHolder bind(View v) {
        return new CounsellingViewHolder(0, v,
                BindingViews.need(v, R.id.recycler));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
