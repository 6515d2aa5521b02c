/*
 * Returns System.nanoTime through one static entry point for timing.
 */
package app.viewability.util;

public final class Clock {
    public static long nanoTime() {
        return System.nanoTime();
    }
}
