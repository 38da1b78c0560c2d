// Stand-in for Firebase Performance Monitoring's metric upload (e), which its caller names; nothing is sent.
package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;

public class TransportManager {
    public void e(PerfMetric.Builder metric, ApplicationProcessState state) {
    }
}
