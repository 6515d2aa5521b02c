/*
 * Checks and requests the two permissions step counting needs, and opens system settings pages for
 * what can't be asked for at run time. isGranted needs both checks to pass. Activity recognition
 * is a run-time permission only from Android 10 (API 29) on, so on older devices the step check
 * passes and requestPermission does nothing. The request's answer comes back to the activity's
 * onRequestPermissionsResult under requestCode.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.util.PermissionHelper;

/** The permissions step counting needs: the basic one (notifications, set in the settings) and activity recognition. */
public final class Features {

    /**
     * Only holds nested types; never instantiated.
     */
    private Features() {
    }

    /**
     * Names the two permission kinds that PermissionGrants checks separately.
     */
    public enum PermissionType {
        /** Notifications are on: granted in the app's settings page. */
        BASIC,
        /** Activity recognition: asked for at run time. */
        STEP
    }

    /**
     * Static checks and actions only; no instances.
     */
    public static final class PermissionGrants {

        private PermissionGrants() {
        }

        public static boolean isBasicGranted() {
            return PermissionHelper.notificationsEnabled();
        }

        public static boolean isStepGranted() {
            // Before Android 10 the permission is treated as granted, with no check.
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    || ContextCompat.checkSelfPermission(MyApp.Companion.getContext(),
                    Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        }

        public static boolean isGranted() {
            return isBasicGranted() && isStepGranted();
        }

        public static void requestPermission(Activity activity, int requestCode) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The system shows its dialog asynchronously; the call returns before the user
                // answers.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, requestCode);
            }
        }

        public static void openSettings(Activity activity) {
            // Opens the system page for this app, where the user can grant permissions after a
            // denial.
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }

        public static void openNotificationPermission(Activity activity) {
            // Opens the notification settings of the package named in EXTRA_APP_PACKAGE, which is
            // this app.
            activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        }

        public static void openAlertPermission(Activity activity) {
            // Opens the system page where the user lets this app draw over other apps.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.fromParts("package", activity.getPackageName(), null)));
        }
    }
}
