/*
 * Inflates or wraps R.layout.course_tabs_layout and exposes its TabLayout and ViewPager. bind
 * finds tab_layout and view_pager under the root and hands them to the private constructor in that
 * order, where they become slots 1 and 2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rv.manushi.study.R;

/** Binds R.layout.course_tabs_layout. */
public final class CourseTabsBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    private CourseTabsBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.tabLayout = (TabLayout) v[1];
        this.viewPager = (ViewPager) v[2];
    }

    public static CourseTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CourseTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // parent is passed here only for layout params; when attach is true the view is added by
        // the next step, so that case needs a non-null parent.
        View view = inflater.inflate(R.layout.course_tabs_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CourseTabsBinding bind(View v) {
        return new CourseTabsBinding(0, v,
                BindingViews.need(v, R.id.tab_layout),
                BindingViews.need(v, R.id.view_pager));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
