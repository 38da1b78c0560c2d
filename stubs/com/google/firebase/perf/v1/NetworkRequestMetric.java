// Stand-in for Firebase Performance Monitoring: a NetworkRequestMetric, carried but not recorded.
package com.google.firebase.perf.v1;

public class NetworkRequestMetric {
}
