package androidx.activity;

import android.view.View;

import app.adapter.TimetableAdapter;

/** The app's merged click handlers; kind picks the handler. */
public final class g_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // a tap on a live row acts as a tap on its video button
        ((TimetableAdapter.LiveViewHolder) target).binding.videoButton.performClick();
    }
}
