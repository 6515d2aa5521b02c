/*
 * Wraps android.util.Log behind a global on/off switch and a minimum level. Each method returns at
 * once while logging is disabled, skips null messages, and writes only when the level is at or
 * below its own priority (3 debug, 4 info, 6 error, matching android.util.Log's constants).
 * Logging starts disabled at level 4; enable turns it on and lowers the level to 3, so debug
 * output also appears.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.util.Log;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class VideoLog {
    private static boolean enabled = false;
    /**
     * The minimum priority that gets written. setLevel changes it but does not turn logging on.
     */
    private static int level = 4;

    public static void setLevel(int value) {
        level = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void error(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= 6) {
            Log.e(tag, msg);
        }
    }

    public static void enable() {
        enabled = true;
        // enable always resets the level to 3, overriding any earlier setLevel call.
        setLevel(3);
    }

    public static void info(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= 4) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (!enabled) {
            return;
        }
        if (msg == null) {
            return;
        }
        if (level <= 3) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        // In the Throwable variants, a null message is still logged as long as the Throwable is
        // present.
        if (msg == null && tr == null) {
            return;
        }
        if (level <= 6) {
            Log.e(tag, msg, tr);
        }
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if (level <= 4) {
            Log.i(tag, msg, tr);
        }
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (!enabled) {
            return;
        }
        if (msg == null && tr == null) {
            return;
        }
        if (level <= 3) {
            Log.d(tag, msg, tr);
        }
    }

    public static void infoArgs(String tag, Object... args) {
        if (!enabled) {
            return;
        }
        if (args == null) {
            return;
        }
        if (level <= 4) {
            // Written at verbose priority through Log.v, but gated by the info threshold;
            // debugArgs uses the debug threshold instead.
            Log.v(tag, formatArgs(args));
        }
    }

    public static void debugArgs(String tag, Object... args) {
        if (!enabled) {
            return;
        }
        if (args == null) {
            return;
        }
        if (level <= 3) {
            Log.v(tag, formatArgs(args));
        }
    }

    public static void log(String msg) {
        if (!enabled) {
            return;
        }
        // Goes through info under one fixed tag, so the info threshold applies.
        info(StringDecoder.decode(""), msg);
    }

    private static String formatArgs(Object... args) {
        StringBuilder sb;
        if (args == null || args.length == 0) {
            return "";
        }
        sb = new StringBuilder();
        for (Object obj : args) {
            if (obj != null) {
                sb.append(obj.toString());
            } else {
                // A null argument is written as a fixed placeholder text instead of calling
                // toString.
                sb.append(StringDecoder.decode(""));
            }
            // Every argument, the last included, is followed by a space, so ("a", 1) becomes "a 1
            // ".
            sb.append(" ");
        }
        return sb.toString();
    }
}
