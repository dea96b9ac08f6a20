package measurement;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the measurement service's feature flags (see MeasurementService): flags are off until enabled. */
public class MeasurementFlags {
    public static final String TRIGGER_NOTIFICATIONS = "measurement.trigger_notifications";
    public final Set<String> enabled = new HashSet<>();

    public boolean isEnabled(String appId, String flag) {
        return enabled.contains(flag);
    }
}
