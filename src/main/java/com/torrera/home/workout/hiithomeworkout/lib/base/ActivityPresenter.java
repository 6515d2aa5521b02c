/*
 * Base presenter that holds a typed reference to its AbsActivity and that activity's Handler. It
 * offers empty hooks, and AbsActivity forwards its lifecycle events, activity results and handler
 * messages to them; subclasses override the hooks they need.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;

public class ActivityPresenter<T extends AbsActivity> {


    public T activity;

    private Intent resultIntent;
    private int resultCode;
    private Message pendingMessage;
    private int requestCode;
    protected Handler handler;

    private T activityRef;

    public ActivityPresenter(T activity) {
        attach(activity);
    }

    public void attach(T ref) {
        activityRef = ref;
        activity = ref;
        // Reads the handler at attach time. AbsActivity creates it before createPresenter runs, so
        // a presenter built there gets a non-null handler.
        handler = ref.handler;
    }

    public void onActivityResult(int request, int result, @Nullable Intent intent) {
    }

    public void onCreated() {
    }

    public void onResumed() {
    }

    public void onPaused() {
    }

    public void onMessage(Message m) {
    }

    public void onDestroyed() {
    }
}
