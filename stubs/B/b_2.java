// Stand-in for the minified name `B.b_2` of the shrunk build: R8's outlined string helpers.
package B;

public final class b_2 {
    private b_2() {
    }

    /** Appends both parts to the builder and returns its text. */
    public static String j(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** The two strings joined (Intrinsics.stringPlus). */
    public static String s(String first, String second) {
        return first + second;
    }
}
