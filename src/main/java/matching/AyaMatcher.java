package matching;

import kotlin.Pair;

/**
 * Finds a query in a vocalised Quran line. Both texts are compared without diacritics, Quranic
 * marks and tatweel, and, when ignoreHamazat is set, with every hamza form folded to its bare
 * letter. The match is returned as (start, length) in the original line, so callers can cut the
 * original text with it.
 */
public final class AyaMatcher {
    private final boolean ignoreHamazat;

    public AyaMatcher(boolean ignoreHamazat) {
        this.ignoreHamazat = ignoreHamazat;
    }

    /**
     * Returns null when the line or query is null, the query folds to nothing, or there is no
     * match. The span covers the marks that follow the last matched letter.
     */
    public Pair<Integer, Integer> match(String line, String query) {
        if (line == null || query == null) {
            return null;
        }
        String folded = fold(query, null);
        if (folded.isEmpty()) {
            return null;
        }
        int[] positions = new int[line.length()];
        String text = fold(line, positions);
        int index = text.indexOf(folded);
        if (index < 0) {
            return null;
        }
        int start = positions[index];
        int end = positions[index + folded.length() - 1] + 1;
        while (end < line.length() && fold(line.substring(end, end + 1), null).isEmpty()) {
            end++;
        }
        return new Pair<>(start, end - start);
    }

    /**
     * Drops the ignored characters and maps the others; positions[i] gets the index in text of
     * the i-th kept character.
     */
    private String fold(String text, int[] positions) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= '\u064B' && c <= '\u065F') || c == '\u0670' || c == '\u0640'
                    || (c >= '\u06D6' && c <= '\u06ED')) {
                continue;
            }
            if (c == '\u0671') {
                c = '\u0627';
            }
            if (ignoreHamazat) {
                if (c == '\u0621') {
                    continue;
                }
                if (c == '\u0623' || c == '\u0625' || c == '\u0622' || c == '\u0672' || c == '\u0673') {
                    c = '\u0627';
                } else if (c == '\u0624') {
                    c = '\u0648';
                } else if (c == '\u0626') {
                    c = '\u064A';
                }
            }
            if (positions != null) {
                positions[out.length()] = i;
            }
            out.append(c);
        }
        return out.toString();
    }
}
