package measurement;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the measurement service's worker (see MeasurementService): runs posted work on the main looper. */
public class MeasurementScheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void post(Runnable task) {
        handler.post(task);
    }
}
