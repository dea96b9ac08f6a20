// Stand-in for the minified name `kotlinx.serialization.internal.T_2` of the shrunk build:
// kotlinx-serialization's built SerialDescriptor; every call is handed on to the real one.
package kotlinx.serialization.internal;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.f_2;

/**
 * Answers every descriptor query shown here from the wrapped SerialDescriptor; members not
 * overridden, such as isNullable or annotations, are not handed on.
 */
public final class T_2 implements f_2 {
    private final SerialDescriptor descriptor;

    public T_2(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public String getSerialName() {
        return descriptor.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return descriptor.getKind();
    }

    @Override
    public int getElementsCount() {
        return descriptor.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return descriptor.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return descriptor.getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return descriptor.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return descriptor.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return descriptor.isElementOptional(index);
    }
}
