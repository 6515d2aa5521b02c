/* Stand-in: kotlin.Metadata under the shrunk name the code uses; it only carries the data. */
package f;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.Metadata under its shrunk name: the Kotlin class data the decompiled classes carry. */
@Retention(RetentionPolicy.RUNTIME)
public @interface h0 {
    int[] bv() default {};

    String[] d1() default {};

    String[] d2() default {};

    int k() default 1;

    int[] mv() default {};
}
