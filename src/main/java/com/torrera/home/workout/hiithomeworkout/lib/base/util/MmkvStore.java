/*
 * Sets up MMKV once per process and returns a named MMKV store typed as SharedPreferences.
 * getPrefs records the context and name in statics, and openPrefs uses them to initialise MMKV and
 * open the store. init then saves the context, name and store before clearPrefs opens the
 * same-named platform SharedPreferences, hands it to the store and wipes it. Several methods read
 * these statics rather than their own parameters, so the call order through getPrefs matters.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.tencent.mmkv.MMKV;

import e.c.a.e_2;

public class MmkvStore {

    private static MMKV mmkvInstance;
    private static String prefsName;
    private static Context appCtx;
    private static SharedPreferences prefs;
    private static Context initContext;
    private static String callbackPath;
    private static String filesPath;
    private static Context storedContext;
    private static String storedName;
    private static MMKV storedMmkv;
    /**
     * Guarded by the synchronized initMmkv so the MMKV setup runs once; later calls return early.
     */
    static boolean initialized = false;


    /**
     * Uses appCtx and mmkvInstance set by init, not its parameters, so init must run first. The
     * platform file is passed to the store before commit() clears it synchronously, so that call
     * runs while the file still holds its contents.
     */
    public static void clearPrefs(Context context, String prefsName, MMKV mmkv) {
        prefs = appCtx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        mmkvInstance.a(prefs);
        prefs.edit().clear().commit();
    }


    public static void init(Context applicationContext, String name, MMKV mmkv) {

        appCtx = applicationContext;
        prefsName = name;
        mmkvInstance = mmkv;

        clearPrefs(applicationContext, name, mmkv);
    }


    protected static SharedPreferences openPrefs(Context context, String name) {
        initMmkv(storedContext);
        storedMmkv = MMKV.n(storedName);
        init(context, name, storedMmkv);
        return storedMmkv;
    }

    /**
     * initContext is overwritten on every call, even after setup has already been done.
     */
    private static synchronized void initMmkv(Context context) {

        initContext = context;
        if (initialized) {
            return;
        }

        filesPath = initContext.getFilesDir().getAbsolutePath() + StringHelper.decodeString("");
        // API 19 gets a custom callback for the MMKV setup.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT) {
            MMKV.a(filesPath, new MMKV.b() {
                @Override
                public void a(String libName) {

                    callbackPath = libName;
                    applyPath(callbackPath);
                }

                private void applyPath(String soPath) {

                    // Receives the outer context and the stored callbackPath, not soPath.
                    e_2.a(context, callbackPath);
                }
            });
        } else {
            MMKV.a(context);
        }
        initialized = true;

    }

    /**
     * Entry point: the context and name stored here are what openPrefs and initMmkv actually read.
     */
    public static SharedPreferences getPrefs(Context context, String name) {

        storedContext = context;
        storedName = name;
        return openPrefs(context, name);
    }


}
