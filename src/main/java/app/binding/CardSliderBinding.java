/*
 * Serves two layouts through shape. Shape 0 (bind, inflate) is the card slider and requires its
 * pager. Shape 1 (bindTestimonials) looks nothing up, so only the root is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager.widget.ViewPager;
import com.rv.manushi.study.R;

/** Binds R.layout.card_slider_layout, R.layout.testimonials_layout. */
public final class CardSliderBinding {
    public final LinearLayout root;
    public final ViewPager sliderPager;

    private CardSliderBinding(int shape, Object... v) {
        this.root = (LinearLayout) v[0];
        // Shape 1 passes only the root, so reading v[1] there would overflow the array;
        // sliderPager stays null instead.
        this.sliderPager = shape == 0 ? (ViewPager) v[1] : null;
    }

    public static CardSliderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Always inflates the card slider; a testimonials view must come from elsewhere through
        // bindTestimonials.
        View view = inflater.inflate(R.layout.card_slider_layout, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardSliderBinding bind(View v) {
        return new CardSliderBinding(0, v,
                BindingViews.need(v, R.id.slider_pager));
    }

    public static CardSliderBinding bindTestimonials(View v) {
        return new CardSliderBinding(1, v);
    }

    public LinearLayout getRoot() {
        return root;
    }
}
