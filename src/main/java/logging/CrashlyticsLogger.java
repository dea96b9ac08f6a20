package logging;

/**
 * The "crash reporting is set up" flag: QuranApp.onCreate sets logger, and every Crashlytics call
 * in the app runs only while it is non-null.
 */
public final class CrashlyticsLogger {

    public static LogWriter logger;

    private CrashlyticsLogger() {
    }
}
