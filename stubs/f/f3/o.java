/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.f3;

import kotlin.ranges.RangesKt;

/** kotlin.ranges.RangesKt under its shrunk name. */
public final class o {
    private o() {
    }

    /** step */
    public static i_2 a(i_2 progression, int step) {
        return new i_2(RangesKt.step(progression.progression, step));
    }

    /** until */
    public static k_2 d(int from, int to) {
        return new k_2(from, to - 1);
    }
}
