/*
 * Builds one Json instance lazily on first access, from getJsonNonStrict, and both static getters
 * return that same instance.
 */
package slm.pellemex.core.util;

import kotlin.Lazy;
import kotlinx.serialization.json.Json;

public abstract class JsonHolder {
    public static final Lazy<Json> jsonLazy = kotlin.LazyKt.lazy(JsonNonStrictFactoryKt::getJsonNonStrict);

    public static final Json getJson() {
        return jsonLazy.getValue();
    }

    public static final Json json() {
        return getJson();
    }
}
