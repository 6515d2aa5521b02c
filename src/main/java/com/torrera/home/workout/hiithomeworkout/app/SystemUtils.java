package com.torrera.home.workout.hiithomeworkout.app;

/**
 * Small text helpers of the app.
 */
public final class SystemUtils {

    /** The text with each package-qualified class name cut to its simple name ("a.b.Foo" -> "Foo"). */
    public final String stripClassNames(String text) {
        return text.replaceAll("(?:[a-z_$][\\w$]*\\.)+([A-Z][\\w$]*)", "$1");
    }
}
