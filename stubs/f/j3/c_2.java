/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.j3;

/** kotlin.text.CharsKt under its shrunk name. */
public final class c_2 {
    private c_2() {
    }

    /** checkRadix */
    public static int a(int radix) {
        return kotlin.text.CharsKt.checkRadix(radix);
    }
}
