// Stand-in for Firebase Performance Monitoring: a GaugeMetric, carried but not recorded.
package com.google.firebase.perf.v1;

public class GaugeMetric {
}
