// Stand-in for the record_view library: asked before a recording starts.
package com.devlomi.record_view;

public interface OnRecordPermissionHandler {
    boolean isPermissionGranted();
}
