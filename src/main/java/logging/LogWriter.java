package logging;

/**
 * The crash log that QuranApp installs as CrashlyticsLogger.logger (SingletonHolder.instance).
 */
public interface LogWriter {
}
