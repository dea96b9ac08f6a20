// Stand-in for the minified name `kotlinx.serialization.internal.Z_2` of the shrunk build:
// kotlinx-serialization's StringSerializer, whose object a is; every call is handed on to it.
package kotlinx.serialization.internal;

public final class Z_2 extends HandOnSerializer<String> {
    public static final Z_2 a = new Z_2();

    private Z_2() {
        super(StringSerializer.INSTANCE);
    }
}
