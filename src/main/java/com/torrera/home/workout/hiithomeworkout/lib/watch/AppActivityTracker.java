/*
 * Keeps a weak reference to the activity most recently created or resumed, so other code can reach
 * a live Activity without keeping it alive, and passes each activity creation on to the registered
 * listeners. register must run with the Application before any callback arrives; until then
 * getCurrentActivity returns null and no listener is called. The listener list and the reference
 * are static and shared by the single callback instance and the static methods.
 */
package com.torrera.home.workout.hiithomeworkout.lib.watch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the app's activities (registered at launch by WatchManager): knows the current one, for the
 * ad SDKs that need an Activity, and tells listeners when an activity is created.
 */
public class AppActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final AppActivityTracker instance = new AppActivityTracker();
    private static final List<ActivityCreatedListener> listeners = new ArrayList<>();
    /**
     * Weak, so holding it does not keep an activity alive; get() yields null once that activity is
     * collected.
     */
    private static WeakReference<Activity> currentActivity;

    public interface ActivityCreatedListener {
        void onActivityCreated(Activity activity, Bundle savedInstanceState);
    }

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(instance);
    }

    /**
     * Takes the same class lock that onActivityCreated holds while copying the list. Duplicates
     * are kept, and a listener added twice is called twice.
     */
    public static synchronized void addListener(ActivityCreatedListener listener) {
        listeners.add(listener);
    }

    /** The activity created or resumed last and not destroyed since, or null. */
    public static Activity getCurrentActivity() {
        return currentActivity == null ? null : currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = new WeakReference<>(activity);
        // The listeners are copied under the lock and called outside it, so a listener may call
        // addListener while being called; one added this way is first called on the next creation.
        List<ActivityCreatedListener> copy;
        synchronized (AppActivityTracker.class) {
            copy = new ArrayList<>(listeners);
        }
        for (ActivityCreatedListener listener : copy) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only if the destroyed activity is the one held: if B was created or resumed
        // before A is destroyed, A's destruction leaves B as current.
        if (getCurrentActivity() == activity) {
            currentActivity = null;
        }
    }
}
