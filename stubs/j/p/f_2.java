// Stand-in for kotlin.text.StringsKt (minified name j.p.f_2); the last int of each method is the defaults mask.
package j.p;

import kotlin.text.StringsKt;

public final class f_2 {
    private f_2() {
    }

    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int c(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    public static int f(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static String h(String text, String delimiter, String missing, int mask) {
        if ((mask & 2) != 0) {
            missing = text;
        }
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String j(String text, String delimiter, String missing, int mask) {
        if ((mask & 2) != 0) {
            missing = text;
        }
        return StringsKt.substringBefore(text, delimiter, missing);
    }
}
