// Stand-in for the minified name `M2.o_2` of the shrunk build: kotlin-stdlib's `kotlin.Unit`, whose one
// value is `a` (Unit.INSTANCE).
package M2;

public final class o_2 {
    public static final o_2 a = new o_2();

    private o_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
