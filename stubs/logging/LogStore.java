package logging;

/** Stand-in for a Firebase Crashlytics internal (Crashlytics is served by no registry here): the store of a session's log lines (FileLogStore). */
public interface LogStore {
    void closeLog();

    String readLog();

    void writeLog(String message, long timestamp);
}
