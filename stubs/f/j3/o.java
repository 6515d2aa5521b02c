/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.j3;

import kotlin.text.Regex;

/** kotlin.text.Regex under its shrunk name. */
public final class o {
    private final Regex regex;

    public o(String pattern) {
        regex = new Regex(pattern);
    }

    /** replace */
    public String a(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** replaceFirst */
    public String b(CharSequence input, String replacement) {
        return regex.replaceFirst(input, replacement);
    }

    /** matches */
    public boolean c(CharSequence input) {
        return regex.matches(input);
    }
}
