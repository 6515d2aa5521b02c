/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.r2;

import java.util.List;
import kotlin.collections.ArraysKt;

/** kotlin.collections.ArraysKt under its shrunk name. */
public final class m {
    private m() {
    }

    /** toList */
    public static <T> List<T> L(T[] array) {
        return ArraysKt.toList(array);
    }
}
