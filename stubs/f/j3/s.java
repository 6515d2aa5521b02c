/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.j3;

import java.util.List;
import kotlin.text.StringsKt;

/**
 * kotlin.text.StringsKt under its shrunk name. The five- and six-argument forms are the
 * $default bridges: a set bit of the mask stands for an argument left at its default.
 */
public final class s {
    private s() {
    }

    /** replace$default */
    public static String a(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 8) == 0 && ignoreCase);
    }

    /** split$default */
    public static List<String> a(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    /** indexOf$default (a char) */
    public static int a(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.indexOf(text, c, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    /** indexOf$default (a string) */
    public static int a(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.indexOf(text, string, (mask & 2) == 0 ? startIndex : 0, (mask & 4) == 0 && ignoreCase);
    }

    /** startsWith$default (from an index) */
    public static boolean a(String text, String prefix, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.startsWith(text, prefix, startIndex, (mask & 8) == 0 && ignoreCase);
    }

    /** lastIndexOf$default (a string) */
    public static int b(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) == 0 ? startIndex : StringsKt.getLastIndex(text),
                (mask & 4) == 0 && ignoreCase);
    }

    /** endsWith$default */
    public static boolean b(String text, String suffix, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }

    /** equals */
    public static boolean c(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** contains$default */
    public static boolean c(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** startsWith$default */
    public static boolean d(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
