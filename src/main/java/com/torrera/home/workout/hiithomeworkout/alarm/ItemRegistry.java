/*
 * Keeps one process-wide list of Exercise objects in static fields, reached through the single
 * instance. addItem appends an exercise and records it as the latest, clearItems empties the list,
 * and getItems returns the live list itself rather than a copy.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.lib.base.StringUtils2;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 子项注册表
 */
public final class ItemRegistry {
    private static Exercise currentItem = null;
    /**
     * Shared by all callers; clearing the list leaves currentItem on the last added exercise.
     */
    private static List<Exercise> items = new ArrayList();
    public static final ItemRegistry instance = new ItemRegistry();

    private ItemRegistry() {
    }

    private final void storeItem(Exercise exercise) {
        currentItem = exercise;
        items.add(exercise);
    }

    private final int toScaledInt(double value) {
        // The cast truncates toward zero before scaling by 238328, so 2.9 gives 476656; from 9011
        // upward the product wraps past the int range.
        return ((int) value) * 62 * 62 * 62;
    }

    private final String getAppVersion(Context context) {
        String digestHex = new StringUtils2().digestHex(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + digestHex;
        // A null context, or any failure while looking up the package, yields an empty string
        // instead of an exception.
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception unused) {
            return "";
        }
    }

    public final void addItem(@NotNull Exercise exercise) {
        String derived = new StringUtils2().derive(StringDecoder.decode(""), 120);
        String message = StringDecoder.decode("") + derived;
        storeItem(exercise);
    }

    public final void clearItems() {
        String converted = new BridgeMessage().convert(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + converted;
        items.clear();
    }

    @NotNull
    public final List<Exercise> getItems() {
        return items;
    }
}
