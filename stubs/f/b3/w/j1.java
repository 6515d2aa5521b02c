/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.b3.w;

/** kotlin.jvm.internal.Ref under its shrunk name. */
public final class j1 {
    private j1() {
    }

    /** Ref.ObjectRef: field a is its element. */
    public static final class h_2<T> {
        public T a;
    }
}
