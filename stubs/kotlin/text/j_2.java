// Stand-in for the minified name `kotlin.text.j_2` of the shrunk build: kotlin-stdlib's StringsKt.
// G0(text) is trim(text), B0(text, delimiters) is split(text, delimiters) with the default options.
package kotlin.text;

import java.util.List;

public final class j_2 {
    private j_2() {
    }

    public static CharSequence G0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static List<String> B0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
