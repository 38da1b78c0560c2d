// Stand-in for the record_view library: hold to record, release to finish, slide left to cancel.
package com.devlomi.record_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The button never moves or animates as the finger slides, unlike the library's; a slide left past
 * a third of the RecordView's width cancels.
 */
public class RecordButton extends AppCompatImageView {
    private RecordView recordView;
    private float downX;

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recordView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                recordView.start();
                return true;
            case MotionEvent.ACTION_UP:
                recordView.stop(false);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (downX - event.getRawX() > recordView.getWidth() / 3f) recordView.stop(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                recordView.stop(true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
