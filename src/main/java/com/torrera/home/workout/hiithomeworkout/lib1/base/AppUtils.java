package com.torrera.home.workout.hiithomeworkout.lib1.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/** Checks of the device and of the app's permissions. */
public final class AppUtils {

    /** True when the device has neither a menu nor a back key (the navigation is on screen). */
    public final boolean hasNoHardwareKeys(Context context) {
        return !ViewConfiguration.get(context).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }

    public final boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
