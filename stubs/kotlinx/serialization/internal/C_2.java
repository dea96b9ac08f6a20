// Stand-in for the minified name `kotlinx.serialization.internal.C_2` of the shrunk build:
// kotlinx-serialization's IntSerializer, whose object a is; every call is handed on to it.
package kotlinx.serialization.internal;

public final class C_2 extends HandOnSerializer<Integer> {
    public static final C_2 a = new C_2();

    private C_2() {
        super(IntSerializer.INSTANCE);
    }
}
