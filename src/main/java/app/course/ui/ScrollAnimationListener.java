package app.course.ui;

import android.animation.ValueAnimator;

import com.tornevo.core.fragment.MarketFragmentFinance;

/** Scrolls the market screen to each value of its scroll animation (to the gainers or losers card). */
public final class ScrollAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarketFragmentFinance fragment;
    public final int kind;

    public ScrollAnimationListener(MarketFragmentFinance fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.binding.nestedScroll.scrollTo(0, (Integer) animation.getAnimatedValue());
    }
}
