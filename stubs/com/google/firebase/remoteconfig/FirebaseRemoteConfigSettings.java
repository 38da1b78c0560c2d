// Stand-in for Firebase Remote Config: fetch settings (kept; fetching reads local defaults only).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static class Builder {
        long minimumFetchIntervalInSeconds = 43200L;

        public Builder b(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }
    }
}
