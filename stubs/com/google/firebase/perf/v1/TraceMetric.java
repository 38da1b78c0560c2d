// Stand-in for Firebase Performance Monitoring: a TraceMetric, carried but not recorded.
package com.google.firebase.perf.v1;

public class TraceMetric {
}
