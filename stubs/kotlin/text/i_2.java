// Stand-in for the minified name `kotlin.text.i_2` of the shrunk build: kotlin-stdlib's
// `kotlin.text.StringsKt`. Each member hands on to the real one.
package kotlin.text;

public final class i_2 {
    private i_2() {
    }

    /** StringsKt.equals, case-sensitive */
    public static boolean n0(String a, String b) {
        return StringsKt.equals(a, b, false);
    }

    /** StringsKt.replace(text, old, new), case-sensitive */
    public static String q0(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
