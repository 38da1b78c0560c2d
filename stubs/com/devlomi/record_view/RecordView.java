// Stand-in for the record_view library: shows the recording time and reports start, cancel, finish or too short.
package com.devlomi.record_view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Chronometer;
import android.widget.LinearLayout;

/**
 * Shows only a Chronometer and plays no sounds, unlike the record_view library, which also
 * animates a mic icon and a slide-to-cancel hint.
 */
public class RecordView extends LinearLayout {
    private final Chronometer timer;
    private OnRecordPermissionHandler permissionHandler;
    private OnRecordListener listener;
    private long startedAt;
    private boolean recording;

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer = new Chronometer(context);
        addView(timer);
        setVisibility(GONE);
    }

    public void setRecordPermissionHandler(OnRecordPermissionHandler handler) {
        permissionHandler = handler;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    void start() {
        if (permissionHandler != null && !permissionHandler.isPermissionGranted()) {
            return;
        }
        recording = true;
        startedAt = SystemClock.elapsedRealtime();
        timer.setBase(startedAt);
        timer.start();
        setVisibility(VISIBLE);
        if (listener != null) listener.onStart();
    }

    void stop(boolean cancelled) {
        if (!recording) {
            return;
        }
        recording = false;
        timer.stop();
        setVisibility(GONE);
        if (listener == null) {
            return;
        }
        if (cancelled) {
            listener.onCancel();
        } else if (SystemClock.elapsedRealtime() - startedAt < 1000) {
            listener.onLessThanSecond();
        } else {
            listener.onFinish();
        }
    }
}
