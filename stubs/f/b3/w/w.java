/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.b3.w;

/** kotlin.jvm.internal.DefaultConstructorMarker under its shrunk name. */
public final class w {
    private w() {
    }
}
