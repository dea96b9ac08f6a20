package measurement;

/**
 * Stand-in for the Google Play services measurement service (play-services-measurement: closed
 * source, served by no registry here): the members its app receiver, AppEventReceiver kind 1, reads.
 */
public class MeasurementService {
    public final MeasurementLogger logger = new MeasurementLogger();
    public final MeasurementFlags config = new MeasurementFlags();
    public final MeasurementScheduler scheduler = new MeasurementScheduler();
    /** Run by MeasurementTask kind 1 when the triggers broadcast arrives. */
    public Runnable triggersAvailable;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
