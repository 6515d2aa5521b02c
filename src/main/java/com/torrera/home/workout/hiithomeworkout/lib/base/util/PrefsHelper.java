/*
 * Wraps the MMKV-backed store from MmkvStore.getPrefs in typed get and put calls. Each constructor
 * call goes through MmkvStore.getPrefs, with its one-time MMKV setup and the clearing of the
 * platform preferences of that name. getValue and putValue pick the typed method from the runtime
 * class of the default or value.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PrefsHelper {
    private SharedPreferences prefs;

    public PrefsHelper(Context context, String name) {
        initPrefs(context, name);
    }

    public void load(Context applicationContext, String name) {

        prefs = MmkvStore.getPrefs(applicationContext, name);
    }

    public void initPrefs(Context applicationContext, String name) {

        load(applicationContext, name);

    }

    /**
     * The default's runtime type chooses the getter. getValue(key, 1.5f) uses getFloat, but
     * getValue(key, 1.5) passes a Double, matches no branch and returns null. A null default also
     * returns null.
     */
    public Object getValue(String key, Object defaultValue) {
        Object result = null;
        if (defaultValue instanceof String) {
            result = prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            result = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Float) {
            result = prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            result = prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            result = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Set) {
            result = prefs.getStringSet(key, (Set<String>) defaultValue);
        }
        return result;

    }

    /**
     * Values of unsupported types write nothing, but apply() still runs on the empty edit.
     */
    private void putValue(String key, Object object) {

        SharedPreferences.Editor editor = prefs.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Set) {
            editor.putStringSet(key, (Set<String>) object);
        }
        editor.apply();

    }

    public void setValue(String key, Object object) {

        putValue(key, object);
    }

    /**
     * Removes every key in this named store, not just the ones written through this helper.
     */
    public void clearAll() {

        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public void clear() {

        clearAll();
    }

}
