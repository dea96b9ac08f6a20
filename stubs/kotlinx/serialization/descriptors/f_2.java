// Stand-in for the minified name `kotlinx.serialization.descriptors.f_2` of the shrunk build:
// kotlinx-serialization's SerialDescriptor.
package kotlinx.serialization.descriptors;

public interface f_2 extends SerialDescriptor {
}
