/*
 * Holds no members; the private constructor prevents instances.
 */
package app.measure;

public final class Constants {

    private Constants() {
    }
}
