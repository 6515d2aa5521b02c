/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.f3;

import java.util.Iterator;
import kotlin.ranges.IntProgression;

/** kotlin.ranges.IntProgression under its shrunk name, holding the real one. */
public class i_2 implements Iterable<Integer> {
    final IntProgression progression;

    i_2(IntProgression progression) {
        this.progression = progression;
    }

    @Override
    public Iterator<Integer> iterator() {
        return progression.iterator();
    }
}
