package com.torrera.home.workout.hiithomeworkout.app;

import android.content.Context;

/** Small text and number helpers the screens call for their log lines. */
public final class SystemUtils {

    /** The text with its length, for a log line. */
    public final String describe(String text) {
        return text + " (" + text.length() + ")";
    }

    /** The app's package and the density of its screen. */
    public final String describeContext(Context context) {
        return context.getPackageName() + " @" + context.getResources().getDisplayMetrics().density;
    }

    /** The angle base + added - taken, brought into [0, 360). */
    public final float wrapAngle(float base, float added, float taken) {
        float angle = (base + added - taken) % 360f;
        return angle < 0 ? angle + 360f : angle;
    }

    /** The text with package prefixes dropped from qualified class names (a.b.Name becomes Name). */
    public final String stripClassNames(String text) {
        return text.replaceAll("\\b(?:[a-z_][a-z0-9_]*\\.)+([A-Z])", "$1");
    }
}
