/*
 * Broadcast receiver that logs the action of each intent it receives, plus a helper that turns an
 * int color into text. formatColor chooses a format string depending on whether the alpha byte is
 * kept, and can add a fixed prefix.
 */
package com.torrera.home.workout.hiithomeworkout.lib1.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.lib1.Strings;
import com.torrera.home.workout.hiithomeworkout.lib1.begin.TextHelper;
import com.torrera.home.workout.hiithomeworkout.lib1.util.AppLogger;

public class NormalReceiver extends BroadcastReceiver{

    // Formats the color either with its alpha channel or with the alpha bits masked off.
    public String formatColor(int color, boolean includeAlpha, boolean addPrefix) {
        String result;
        if (includeAlpha) {
            TextHelper helper = new TextHelper();
            String argument = Strings.a("");
            helper.fileShareIntent(argument);
            result = String.format(Strings.a(""), color);
        } else {
            // Masking with 0xFFFFFF keeps only the low 24 RGB bits, e.g. 0x80FF0000 becomes
            // 0x00FF0000, so alpha is dropped before formatting.
            int rgb = color & 16777215;
            result = String.format(Strings.a(""), rgb);
        }

        if (addPrefix) {
            String prefixed = Strings.a("");
            prefixed = prefixed + result;
            result = prefixed;
        }

        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = Strings.a("");
        String prefix = Strings.a("");
        String action = intent.getAction();
        // If the intent has no action, concatenation appends the text "null" rather than failing.
        String message = prefix + action;
        AppLogger.logInfoPair(tag, message);
    }
}
