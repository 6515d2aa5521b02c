/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.f3;

import kotlin.ranges.IntRange;

/** kotlin.ranges.IntRange under its shrunk name. */
public class k_2 extends i_2 {
    public k_2(int start, int endInclusive) {
        super(new IntRange(start, endInclusive));
    }
}
