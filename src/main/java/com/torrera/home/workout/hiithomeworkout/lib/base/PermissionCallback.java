/*
 * Receives a permission request's outcome; the two denial callbacks each get a list of permission
 * strings.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base;

import java.util.List;

public interface PermissionCallback {
    void onGranted();

    void onDenied(List<String> list);

    void onPermanentlyDenied(List<String> list);
}
