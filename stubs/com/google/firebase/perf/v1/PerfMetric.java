// Stand-in for Firebase Performance Monitoring: a metric and its builder, with the member names its callers use (X: new builder, s: copy on write, T/U/S: set trace/network/gauge metric).
package com.google.firebase.perf.v1;

public class PerfMetric {
    public Object metric;

    public static Builder X() {
        return new Builder();
    }

    public static void T(PerfMetric perfMetric, TraceMetric metric) {
        perfMetric.metric = metric;
    }

    public static void U(PerfMetric perfMetric, NetworkRequestMetric metric) {
        perfMetric.metric = metric;
    }

    public static void S(PerfMetric perfMetric, GaugeMetric metric) {
        perfMetric.metric = metric;
    }

    public static class Builder {
        public PerfMetric b = new PerfMetric();

        public void s() {
        }
    }
}
