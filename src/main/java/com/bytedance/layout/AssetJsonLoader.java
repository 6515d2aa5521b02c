/*
 * Keeps one process-wide JSON object parsed from an asset file. getInstance creates the single
 * loader lazily with double-checked locking on volatile fields. getJson and loadJson read the
 * whole asset once and cache the parsed result in a static field. Read and parse errors are
 * printed rather than thrown, so the cache stays null and a later call reads the asset again.
 */
package com.bytedance.layout;

import android.content.res.AssetManager;

import com.bytedance.a.a.b.a.a.a;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetJsonLoader {
    private static volatile AssetJsonLoader instance;
    private static volatile JSONObject jsonObject;

    private AssetJsonLoader() { }

    public static AssetJsonLoader getInstance() {
        if (instance == null) {
            synchronized (AssetJsonLoader.class) {
                if (instance == null) {
                    instance = new AssetJsonLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Two threads that both see null may each load the asset; the last assignment wins.
     */
    public JSONObject getJson() {
        if (jsonObject == null) {
            jsonObject = loadJson();
        }

        return jsonObject;
    }

    public JSONObject loadJson() {
        if (jsonObject != null) return jsonObject;

        AssetManager am = a.e().b().b().getAssets();
        BufferedReader br = null;
        StringBuilder builder = new StringBuilder();
        try {
            // Lines are joined without separators, so line breaks are dropped, which JSON
            // whitespace rules allow.
            br = new BufferedReader(new InputStreamReader(am.open(StringDecoder.decode(""))));
            String readStr;
            while ((readStr = br.readLine()) != null) {
                builder.append(readStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // If the asset could not be read, the builder is empty, the constructor throws and the
        // field stays null.
        try {
            jsonObject = new JSONObject(builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
