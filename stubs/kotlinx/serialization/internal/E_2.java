// Stand-in for the minified name `kotlinx.serialization.internal.E_2` of the shrunk build:
// kotlinx-serialization's map serializer of a key and a value serializer; every call is handed on
// to it.
package kotlinx.serialization.internal;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class E_2 extends HandOnSerializer<Map> {
    public E_2(KSerializer key, KSerializer value) {
        super((KSerializer) BuiltinSerializersKt.MapSerializer(key, value));
    }
}
