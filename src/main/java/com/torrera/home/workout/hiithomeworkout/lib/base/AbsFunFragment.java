/*
 * Fragment base that implements FunView mostly by delegation. Lifecycle-style hooks and errors go
 * to the host AbsFunActivity, messages go to ToastBuilder, and permission requests are recorded
 * and then forwarded to the host's askPermissions. onAttach caches the host through bindActivity,
 * so getHostActivity can still return it when getActivity is null after detachment. The two string
 * helpers read the fragment's Resources and record the last id and arguments in fields.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFunActivity;
import com.torrera.home.workout.hiithomeworkout.util.ToastBuilder;

public class AbsFunFragment extends Fragment implements FunView {

    protected AbsFunActivity activity;
    private Context context;
    private String lastMessage;
    private String[] permissions;
    private PermissionCallback pendingCallback;
    private PermissionCallback permissionCallback;
    private String errorText;
    private int resId;
    private Object[] formatArgs;
    private int formatResId;
    private int titleResId;

    /**
     * The cast requires the host activity to be an AbsFunActivity; any other host throws
     * ClassCastException here during onAttach.
     */
    public void bindActivity(Context ctx) {
        context = ctx;
        activity = (AbsFunActivity) getActivity();
    }

    private void doRequestPermissions(String[] permissions, PermissionCallback handler) {
        this.permissions = permissions;
        permissionCallback = handler;
        // The fragment only records the request; the host's askPermissions decides how and when
        // the callback is invoked.
        getHostActivity().askPermissions(this.permissions, this.permissionCallback);
    }

    protected void showToast(String text) {
        lastMessage = text;
        ToastBuilder.showToast(text);
    }

    @Override
    public void onResumed() {
        getHostActivity().onResumed();
    }

    /**
     * Prefers the live activity and falls back to the reference cached in bindActivity; before the
     * first onAttach both are null, and so is the result.
     */
    public AbsFunActivity getHostActivity() {
        if (getActivity() == null) {
            return activity;
        } else {
            return (AbsFunActivity) getActivity();
        }
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        bindActivity(ctx);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(new Bundle());
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void showMessage(String text) {
        showToast(text);
    }

    @Override
    public void showToastRes(int resId) {
        ToastBuilder.showToastResource(resId);
    }

    @Override
    public void onCreated() {
        getHostActivity().onCreated();
    }

    @Override
    public void askPermissions(String[] required, PermissionCallback callback) {
        doRequestPermissions(required, callback);
    }

    @Override
    public void showError(String error) {
        getHostActivity().showError(error);
    }

    public String formatString(int id, Object... args) {
        return formatStringArgs(id, args);
    }

    private String formatStringArgs(int id, Object[] args) {
        formatResId = id;
        formatArgs = args;
        // getResources needs the fragment to be attached to a context and throws
        // IllegalStateException while it is detached. With a format resource containing %1$d and
        // args {3}, the result is that text with 3 in place.
        return getResources().getString(formatResId, formatArgs);
    }

    public String localizedString(int id) {
        return resolveStringRes(id);
    }

    private String resolveStringRes(int id) {
        resId = id;
        return getResources().getString(resId);
    }
}
