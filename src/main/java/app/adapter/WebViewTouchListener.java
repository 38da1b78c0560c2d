package app.adapter;

import android.view.MotionEvent;
import android.view.View;
import app.listeners.ViewClickHandler;

/** A tap on an option's web view counts as a tap on the option row. */
public final class WebViewTouchListener implements View.OnTouchListener {
    public final OptionAdapter.OptionViewHolder holder;
    public final int kind;

    public WebViewTouchListener(OptionAdapter.OptionViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            new ViewClickHandler(holder, 24).onClick(view);
        }
        return false;
    }
}
