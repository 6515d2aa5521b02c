package com.torrera.home.workout.hiithomeworkout.app;

import android.app.Application;
import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.util.ActivityStack;

/** The Application: holds the app's context for the code that has none and starts what runs from launch. */
public class MyApp extends Application {
    public static final Companion Companion = new Companion();
    public static MyApp instance;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
    }

    /** An activity of the app became visible. */
    public void onActivityStart() {
        startedActivities++;
    }

    /** An activity of the app is no longer visible. */
    public void onActivityStop() {
        startedActivities--;
    }

    public static final class Companion {
        private Companion() {
        }

        public MyApp getInstance() {
            return instance;
        }

        public Context getContext() {
            return instance;
        }

        public Application getApplication() {
            return instance;
        }

        /** The Application once it has started, else null. */
        public MyApp isInited() {
            return instance;
        }
    }
}
