package measurement;

/** Stand-in for the measurement service's merged work item (see MeasurementService); kind 1 announces available triggers. */
public class MeasurementTask implements Runnable {
    private final int kind;
    private final MeasurementService service;

    public MeasurementTask(int kind, MeasurementService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public void run() {
        if (kind == 1 && service.triggersAvailable != null) {
            service.triggersAvailable.run();
        }
    }
}
