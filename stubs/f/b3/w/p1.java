/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.b3.w;

/** kotlin.jvm.internal.StringCompanionObject under its shrunk name. */
public final class p1 {
    public static final p1 a = new p1();

    private p1() {
    }
}
