/*
 * Requests an activity-hosted ad by posting events on EventBus rather than calling an ad SDK
 * directly. load keeps the activity and listener in static fields. loadActivity then wraps them in
 * a new ViewHelper, which prepareView posts with a SHOW_ACTIVITY_CONTAINER event, and show follows
 * with a bare SHOW_ACTIVITY event. checkEnabled asks EventLog whether ACTIVITY_AD is on. All state
 * is static, so each call overwrites the previous one.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.tracking.EventLog;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

import java.lang.ref.WeakReference;

public class ActivityAdLoader {

    private String tag = StringHelper.decodeString("");
    private Context context;
    private Intent intent = new Intent();
    private static ViewHelper helper;
    private Intent dataIntent = new Intent();
    private float width = 179;
    private static  Activity activity;
    private static  AdListener activityListener;

    private static  Activity savedActivity;
    private static AdListener savedListener;

    private static boolean enabled;
    private static AdListener listener;

    public ActivityAdLoader() {
        super();
        context = AppInitializer.getApplication();
    }

    public static void show() {
        EventBus.post(new Event.EventType(Event.EventBuilder.SHOW_ACTIVITY).build());
    }

    public static void load(Activity activity, AdListener listener) {
        savedActivity = activity;
        savedListener = listener;

        loadActivity(activity, savedListener);
        // The container event from loadActivity is already posted, so subscribers receive the
        // helper before this event.
        ActivityAdLoader.show();
    }

    public static void checkEnabled(AdListener adListener) {
        listener = adListener;
        enabled = EventLog.isEnabled(EventLog.EventType.ACTIVITY_AD);
        // A null listener still updates the stored flag; only the callback is skipped.
        if (listener != null) {
            listener.onResult(enabled);
        }
    }

    public static void loadActivity(Activity adActivity, AdListener adListener) {
        activity = adActivity;
        activityListener = adListener;
        helper = new ViewHelper();
        prepareView(activity, activityListener, helper);
    }

    /**
     * Reads the static activity and activityListener fields instead of its first two parameters,
     * so loadActivity must assign them first.
     */
    public static void prepareView(Activity activity, AdListener adListener, ViewHelper helper) {
        helper.setPendingVisible(true);
        helper.setPendingListener(activityListener);
        // The helper gets only a weak reference, while the static activity field still holds a
        // strong one.
        helper.setPendingActivity(new WeakReference<>(ActivityAdLoader.activity));
        EventBus.post(new Event.EventType(Event.EventBuilder.SHOW_ACTIVITY_CONTAINER).withData(helper).build());
    }

}
