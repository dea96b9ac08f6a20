package contract;

import java.util.Map;

/**
 * The app's analytics event sink; PellemexConfig is the one implementation.
 */
public interface Config {
    void logEvent(String name, Map<String, String> params);
}
