// Stand-in for the minified name `kotlinx.serialization.b_2` of the shrunk build: kotlinx-serialization's
// KSerializer (the model.aya serializers use it as their serializer type).
package kotlinx.serialization;

public interface b_2<T> extends KSerializer<T> {
}
