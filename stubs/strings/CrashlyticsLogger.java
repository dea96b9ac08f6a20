package strings;

/** Stand-in for the string-building helpers that the shipped build's R8 outlined out of AppServices' messages. */
public final class CrashlyticsLogger {
    private CrashlyticsLogger() {
    }

    public static String surround(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String join(String first, int a, String second, int b) {
        return first + a + second + b;
    }
}
