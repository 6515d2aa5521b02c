/*
 * Reads a text file from the app's assets and returns its contents as a single string with the
 * line breaks removed.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;

import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetTextReader {

    public static String readAsset(Context context, String fileName) {
        AssetManager am = null;
        BufferedReader br = null;
        String line;
        StringBuilder buf = new StringBuilder();

        try {
            am = context.getAssets();
            // Opens the named asset through the context's AssetManager; a missing asset throws
            // IOException, which is caught below, so the result is then an empty string.
            br = new BufferedReader(new InputStreamReader(am.open(fileName)));
            while ((line = br.readLine()) != null) {
                // readLine strips line terminators and nothing is added in their place, so lines
                // "a" and "b" come back as "ab".
                buf.append(line);
            }
        } catch (IOException e) {
            // return whatever was read so far
        }
        // If an IOException occurs partway through, the lines appended before it are still
        // returned.
        return buf.toString();
    }

    private boolean ready = true;

    private Bundle bundle = new Bundle();

    private int limit = 46;

    private Context hostContext = AppInitializer.getApplication();
}
