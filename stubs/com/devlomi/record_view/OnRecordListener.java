// Stand-in for record_view's record listener: start, cancel, finish and a recording too short.
package com.devlomi.record_view;

public interface OnRecordListener {
    void onStart();

    void onCancel();

    void onFinish();

    void onLessThanSecond();
}
