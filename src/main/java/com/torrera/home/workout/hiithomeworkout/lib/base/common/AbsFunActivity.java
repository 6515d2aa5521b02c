/*
 * Shows messages and errors as toasts and runs runtime permission requests. askPermissions
 * collects the permissions not yet granted: if there are none, onGranted is called at once;
 * otherwise the callback is stored and the system is asked. onRequestPermissionsResult takes the
 * stored callback once and sorts the answers into granted, denied or permanently denied. Only one
 * callback is kept, so a second request made before the first is answered replaces it.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.common;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.torrera.home.workout.hiithomeworkout.lib.base.FunView;
import com.torrera.home.workout.hiithomeworkout.lib.base.PermissionCallback;
import com.torrera.home.workout.hiithomeworkout.util.ToastBuilder;

import java.util.ArrayList;
import java.util.List;

/** The base of the app's activities: messages, errors and permission requests for the screens and their fragments. */
public abstract class AbsFunActivity extends AppCompatActivity implements FunView {
    /**
     * Marks results as belonging to askPermissions; results with any other code never reach the
     * stored callback.
     */
    private static final int PERMISSION_REQUEST = 0x7f;

    private PermissionCallback permissionCallback;

    @Override
    public void showMessage(String message) {
        ToastBuilder.showToast(message);
    }

    @Override
    public void showToastRes(int toastResId) {
        ToastBuilder.showToastResource(toastResId);
    }

    @Override
    public void showError(String message) {
        ToastBuilder.showToast(message);
    }

    @Override
    public void askPermissions(String[] permissions, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // Overwrites any callback still waiting from an earlier request.
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // super runs first, so the base activity's own result handling still happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallback;
        if (requestCode != PERMISSION_REQUEST || callback == null) {
            return;
        }
        // Cleared before the callback runs, so a callback that asks again can store a new one, and
        // a repeated delivery finds null.
        permissionCallback = null;
        List<String> denied = new ArrayList<>();
        List<String> permanentlyDenied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                // A denial with no rationale to show is treated as "don't ask again"; such a
                // permission ends up in both lists.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    permanentlyDenied.add(permissions[i]);
                }
            }
        }
        // An empty result (a cancelled request) leaves both lists empty and falls through to
        // onDenied with an empty list.
        if (grantResults.length > 0 && denied.isEmpty()) {
            callback.onGranted();
        } else if (!permanentlyDenied.isEmpty()) {
            callback.onPermanentlyDenied(permanentlyDenied);
        } else {
            callback.onDenied(denied);
        }
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onPaused() {
    }
}
