package com.torrera.home.workout.hiithomeworkout.lib.base;

public interface FunView {

    void showMessage(String message);

    void showToastRes(int toastResId);

    void askPermissions(String[] strings, PermissionCallback callback);

    void onCreated();

    void onResume2();

    void showError(String message);

    void onPause2();
}
