/* Stand-in: an annotation of org.jetbrains.annotations under the shrunk name the code uses. */
package j.b.a;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** org.jetbrains.annotations.Nullable under its shrunk name. */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface e_2 {
}
