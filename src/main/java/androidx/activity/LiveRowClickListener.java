package androidx.activity;

import android.view.View;

import app.adapter.TimetableAdapter;

/** The app's merged click handlers; kind picks the handler. */
public final class LiveRowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public LiveRowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // a tap on a live row acts as a tap on its video button
        ((TimetableAdapter.LiveViewHolder) target).binding.videoButton.performClick();
    }
}
