// Stand-in for Firebase Performance Monitoring's gauge collection (d: start for a session), which its caller names; nothing is collected.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

public class GaugeManager {
    public static void d(GaugeManager manager, String sessionId, ApplicationProcessState state) {
    }
}
