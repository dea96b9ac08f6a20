package limits;

/** Stand-in for a Firebase Crashlytics internal (Crashlytics is served by no registry here): the per-session limits of the settings (Settings.SessionData). */
public class SessionLimits {
    public final int maxCustomExceptionEvents;

    public SessionLimits(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
