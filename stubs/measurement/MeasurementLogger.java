package measurement;

import android.util.Log;

/** Stand-in for the measurement service's logger (see MeasurementService): one writer per level. */
public class MeasurementLogger {
    public final Level warning = new Level(Log.WARN);
    public final Level verbose = new Level(Log.VERBOSE);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
