/*
 * Contract for screens that show messages, toasts and errors, request permissions and receive
 * created, resumed and paused callbacks.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base;

public interface FunView {

    void showMessage(String message);

    void showToastRes(int toastResId);

    void askPermissions(String[] strings, PermissionCallback callback);

    void onCreated();

    void onResumed();

    void showError(String message);

    void onPaused();
}
