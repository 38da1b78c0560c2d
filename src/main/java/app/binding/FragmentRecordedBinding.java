/*
 * Inflates or wraps R.layout.fragment_recorded and exposes a status, error and loading text, a
 * SwipeRefreshLayout and a RecyclerView. bind looks up the five children in a fixed order, and the
 * private constructor maps them by slot, so field declaration order differs from slot order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.rv.manushi.study.R;

/** Binds R.layout.fragment_recorded. */
public final class FragmentRecordedBinding {
    public final LinearLayout root;
    public final TextView errorText;
    public final TextView loadingText;
    public final RecyclerView recyclerView;
    public final TextView statusText;
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentRecordedBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        // Slots follow bind's argument order, not field order: status_text is v[1], error_text
        // v[2], loading_text v[3], swipe_refresh v[4], recycler_view v[5]. Reorder bind and these
        // indices together, or a cast fails or two same-class views swap silently.
        this.errorText = (TextView) v[2];
        this.loadingText = (TextView) v[3];
        this.recyclerView = (RecyclerView) v[5];
        this.statusText = (TextView) v[1];
        this.swipeRefresh = (SwipeRefreshLayout) v[4];
    }

    public static FragmentRecordedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRecordedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.fragment_recorded, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentRecordedBinding bind(View v) {
        return new FragmentRecordedBinding(0, v,
                BindingViews.need(v, R.id.status_text),
                BindingViews.need(v, R.id.error_text),
                BindingViews.need(v, R.id.loading_text),
                BindingViews.need(v, R.id.swipe_refresh),
                BindingViews.need(v, R.id.recycler_view));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
