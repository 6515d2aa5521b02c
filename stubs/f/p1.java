/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f;

/** kotlin.TypeCastException under its shrunk name. */
public class p1 extends kotlin.TypeCastException {
    public p1(String message) {
        super(message);
    }
}
