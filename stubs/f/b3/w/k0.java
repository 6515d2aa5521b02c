/* Stand-in: the shrunk name under which the code calls kotlin-stdlib; it hands on to the real kotlin-stdlib. */
package f.b3.w;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics under its shrunk name. */
public final class k0 {
    private k0() {
    }

    /** checkNotNullParameter */
    public static void f(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkExpressionValueIsNotNull */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNullExpressionValue */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwNpe */
    public static void f() {
        Intrinsics.throwNpe();
    }

    /** throwUninitializedPropertyAccessException */
    public static void m(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
