// Stand-in for the minified name `kotlinx.serialization.descriptors.h_2` of the shrunk build:
// kotlinx-serialization's SerialDescriptorsKt; a(name) is buildClassSerialDescriptor(name).
package kotlinx.serialization.descriptors;

import kotlin.Unit;
import kotlinx.serialization.internal.T_2;

public final class h_2 {
    private h_2() {
    }

    public static T_2 a(String serialName) {
        return new T_2(SerialDescriptorsKt.buildClassSerialDescriptor(serialName, new SerialDescriptor[0], builder -> Unit.INSTANCE));
    }
}
