/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.j3;

import java.nio.charset.Charset;

/** kotlin.text.Charsets under its shrunk name. */
public final class f_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private f_2() {
    }
}
