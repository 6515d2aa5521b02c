/*
 * Reads the bundled list of other apps from the assets on every call and turns its entries into
 * AppInfo objects. readList never throws: a missing file or malformed JSON becomes an empty array,
 * so both public methods then report no apps. Entries that are not objects, or whose "pkg" is
 * missing or empty, are skipped. PackageUtils checks each kept package for installation.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.AppInfo;
import com.torrera.home.workout.hiithomeworkout.util.PackageUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The "more apps" list: the app ships it as assets/more_apps.json, an array of
 * {"pkg", "title", "desc", "icon"} objects.
 */
public final class AppInfoLoader {
    /**
     * Both names refer to the same single instance.
     */
    public static final AppInfoLoader instance = new AppInfoLoader();
    public static final AppInfoLoader INSTANCE = instance;

    private static final String FILE = "more_apps.json";

    private AppInfoLoader() {
    }

    private JSONArray readList() {
        Context context = MyApp.Companion.getContext();
        try (InputStream in = context.getAssets().open(FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Stops when read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** Whether the list names any app. */
    public final boolean loadPackageNames() {
        JSONArray list = readList();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // Returns at the first entry with a package name; true if even one entry qualifies.
            if (item != null && item.optString("pkg").length() > 0) {
                return true;
            }
        }
        return false;
    }

    /** The apps of the list, each marked installed or not. */
    public final List<AppInfo> loadAppInfos() {
        JSONArray list = readList();
        List<AppInfo> apps = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            // optString gives "" for a missing key, so entries without "pkg" fail this test and
            // are skipped.
            if (item == null || item.optString("pkg").length() == 0) {
                continue;
            }
            String pkg = item.optString("pkg");
            apps.add(new AppInfo(pkg, item.optString("title"), item.optString("desc"),
                    item.optString("icon"), PackageUtils.isPackageInstalled(pkg)));
        }
        return apps;
    }
}
