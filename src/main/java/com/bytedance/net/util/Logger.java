/*
 * Gates Android info and verbose logging behind an enabled flag and a numeric level, and nothing
 * prints until enable() is called.
 */
package com.bytedance.net.util;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class Logger {
    private static int level = 4;
    private static boolean enabled = false;

    public static void setLevel(int level) {
        Logger.level = level;
    }

    /**
     * Prints when level is 4 or below, so it works with both the default level 4 and the level 3
     * that enable() sets.
     */
    public static void info(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= 4) {
            android.util.Log.i(tag, msg);
        }
    }

    /**
     * Overwrites any earlier setLevel call with 3, so setLevel has to come after enable to take
     * effect.
     */
    public static void enable() {
        enabled = true;
        setLevel(3);
    }

    public static void verbose(String msg) {
        verbose(StringDecoder.a(""), msg);
    }

    /**
     * Needs level 2 or below, so after enable() alone verbose output stays silent until
     * setLevel(2) or lower.
     */
    public static void verbose(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= 2) {
            android.util.Log.v(tag, msg);
        }
    }
}
