/*
 * Sends info and error messages to the Android log under one decoded tag, gated by Flags.enabled.
 */
package app.viewability.util;

import android.text.TextUtils;
import android.util.Log;

import app.measure.Flags;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public final class Logger {
    public static void logInfo(String message) {
        if (Flags.enabled && !TextUtils.isEmpty(message)) {
            Log.i(StringDecoder.decode(""), message);
        }
    }

    public static void logError(String message, Exception exception) {
        // A non-null exception forces logging, whatever the flag or message.
        if ((Flags.enabled && !TextUtils.isEmpty(message)) || (exception != null)) {
            Log.e(StringDecoder.decode(""), message, exception);
        }
    }
}
