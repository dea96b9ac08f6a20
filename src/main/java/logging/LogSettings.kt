package logging

/**
 * The "crash reporting is set up" flag, CrashlyticsLogger.logger, under the name the reader reads.
 */
object LogSettings {
    val crashReporter: LogWriter?
        get() = CrashlyticsLogger.logger
}
