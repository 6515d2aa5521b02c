/*
 * Exposes a single boxed Boolean flag, fixed at false.
 */
package app.measure;

public final class Flags {

    public static final Boolean enabled = false;
}
