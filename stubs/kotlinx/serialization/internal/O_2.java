// Stand-in for the minified name `kotlinx.serialization.internal.O_2` of the shrunk build:
// kotlinx-serialization's PluginGeneratedSerialDescriptor; m(name, optional) is addElement.
package kotlinx.serialization.internal;

import kotlinx.serialization.descriptors.f_2;

public class O_2 extends PluginGeneratedSerialDescriptor implements f_2 {
    public O_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void m(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
