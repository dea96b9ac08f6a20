package slm.pellemex.core.util;

import json.JsonCodec;
import lazy.LazyDelegate;

public abstract class JsonHolder {
    /**
     * The codec is created through this one static delegate, and every caller of getJson reads the
     * same value.
     */
    public static final LazyDelegate jsonLazy = kotlin.a_2.b(JsonNonStrictKt$JsonNonStrict$2.INSTANCE);

    public static final JsonCodec getJson() {
        return (JsonCodec) jsonLazy.getValue();
    }
}
