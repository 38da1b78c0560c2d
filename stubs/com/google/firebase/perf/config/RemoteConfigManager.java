// Stand-in for Firebase Performance Monitoring's remote-config hooks (a: fetched, b: failed), which its callers name; performance monitoring is off.
package com.google.firebase.perf.config;

public class RemoteConfigManager {
    public static void a(RemoteConfigManager manager, Boolean updated) {
    }

    public static void b(RemoteConfigManager manager, Exception error) {
    }
}
