package analytics;

import android.os.Bundle;

/** Stand-in for a Firebase Crashlytics internal (Crashlytics is served by no registry here): the analytics event logger (AnalyticsEventLogger) Crashlytics reports events to. */
public interface EventLogger {
    void logEvent(Bundle bundle);
}
