// Plain stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings
// (com.google.firebase:firebase-config, not served by the registry). Written from the app's
// utils/ConfigUtils: new Builder(), setMinimumFetchIntervalInSeconds, setFetchTimeoutInSeconds, build.
package com.google.firebase.remoteconfig;

/**
 * Fetch settings. The stand-in never fetches, so they are only kept.
 */
public class FirebaseRemoteConfigSettings {

    private final long minimumFetchIntervalInSeconds;
    private final long fetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;
        private long fetchTimeoutInSeconds = 60;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            this.fetchTimeoutInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
