// Stand-in for kotlin.text.Regex (minified name j.p.a).
package j.p;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public final class a {
    private final Regex regex;
    public final Pattern e;

    public a(String pattern) {
        regex = new Regex(pattern);
        e = regex.toPattern();
    }

    public final String a(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
