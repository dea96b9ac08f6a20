// Stand-in for the minified name `kotlinx.serialization.internal.d_2` of the shrunk build:
// kotlinx-serialization's ArrayListSerializer of an element serializer; every call is handed on to it.
package kotlinx.serialization.internal;

import java.util.List;

import kotlinx.serialization.KSerializer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class d_2 extends HandOnSerializer<List> {
    public d_2(KSerializer element) {
        super(new ArrayListSerializer(element));
    }
}
