/*
 * Inflates or wraps R.layout.activity_on_boarding and exposes its ViewPager. inflate always ends
 * in bind, which finds view_pager under the root and hands it to the private constructor as slot
 * 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.rv.manushi.study.R;

/** Binds R.layout.activity_on_boarding. */
public final class OnBoardingBinding {
    public final LinearLayout root;
    public final ViewPager viewPager;

    private OnBoardingBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        this.viewPager = (ViewPager) v[1];
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        View view = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static OnBoardingBinding bind(View v) {
        // The root becomes slot 0 and is cast to LinearLayout, so this binding fits only a layout
        // whose top view is a LinearLayout.
        return new OnBoardingBinding(0, v,
                BindingViews.need(v, R.id.view_pager));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
