package config;

import limits.SessionLimits;

/** Stand-in for a Firebase Crashlytics internal (Crashlytics is served by no registry here): settings with the time they expire (Settings). */
public class CachedSettings {
    public final long expiresAtMillis;
    public final SessionLimits sessionData;
    public final FeatureFlags featureFlags;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public CachedSettings(long expiresAtMillis, SessionLimits sessionData, FeatureFlags featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
