package events;

import java.util.Map;

/**
 * The analytics event sink, under the name the book screen uses; contract.Config (PellemexConfig)
 * is one.
 */
public interface AppConfig {
    void logEvent(String name, Map<String, String> params);
}
