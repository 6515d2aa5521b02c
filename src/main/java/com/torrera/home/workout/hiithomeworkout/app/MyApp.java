package com.torrera.home.workout.hiithomeworkout.app;

import android.app.Application;
import android.content.Context;

import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AdSdkBootstrap;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.ApplicationHolder;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AppHolder;
import com.torrera.home.workout.hiithomeworkout.lib.event.EventManager;
import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;
import com.torrera.home.workout.hiithomeworkout.ui.main.MainActivity;
import com.torrera.home.workout.hiithomeworkout.util.ActivityStack;

import org.greenrobot.eventbus.EventBus;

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
        AppHolder.instance.init(this, MainActivity.class);
        AlarmHelper.INSTANCE.resetDailyAlarms();
        // EventBus keeps its subscribers for the whole process, in which tests create the app again
        if (!EventBus.getDefault().hasSubscriberForEvent(EventMessage.class)) {
            EventManager.register();
        } else {
            EventManager.start();
        }
        AdSdkBootstrap.init(this);
        ApplicationHolder.initApplication(this);
        ApplicationHolder.getLastSyncTime(this);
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
