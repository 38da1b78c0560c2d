package app.course.ui;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.fragment.MarketFragmentFinance;

import kotlin.jvm.internal.Ref;

/** Moves the market ticker on by one quote every two seconds while the screen is shown. */
public final class ScrollRunnable implements Runnable {
    public final MarketFragmentFinance fragment;
    public final Ref.IntRef position;
    public final Handler handler;

    public ScrollRunnable(MarketFragmentFinance fragment, Ref.IntRef position, Handler handler) {
        this.fragment = fragment;
        this.position = position;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || fragment.binding == null) {
            return;
        }
        RecyclerView ticker = fragment.binding.tickerRecyclerView;
        int count = ticker.getAdapter() != null ? ticker.getAdapter().getItemCount() : 0;
        if (count > 0) {
            // The list holds the quotes twice: past the last one, go on from the second copy's start.
            position.element++;
            if (position.element >= count) {
                position.element = count / 2;
                ticker.scrollToPosition(position.element);
            } else {
                ticker.smoothScrollToPosition(position.element);
            }
        }
        handler.postDelayed(this, 2000L);
    }
}
