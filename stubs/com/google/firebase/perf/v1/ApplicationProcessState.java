// Stand-in for Firebase Performance Monitoring: whether the app was in the foreground.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
