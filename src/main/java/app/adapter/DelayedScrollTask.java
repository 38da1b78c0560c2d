package app.adapter;

import com.tornevo.core.fragment.MarketFragmentFinance;

/** Brings the Markets tab back to its top once its lists have laid out. */
public final class DelayedScrollTask implements Runnable {
    public final MarketFragmentFinance fragment;
    public final int kind;

    public DelayedScrollTask(MarketFragmentFinance fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.nestedScroll.scrollTo(0, 0);
        }
    }
}
