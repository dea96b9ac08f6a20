package config;

/** Stand-in for a Firebase Crashlytics internal (Crashlytics is served by no registry here): the feature switches of the settings (Settings.FeatureFlagData). */
public class FeatureFlags {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public FeatureFlags(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
