/*
 * Base class for services: doWork runs when the service is created and again on each start
 * command, clients cannot bind, and foreground state is dropped on destruction.
 */
package com.torrera.home.workout.hiithomeworkout.lib1.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {

    public int startCount;

    @Override
    public void onCreate() {
        super.onCreate();
        doWork();
    }

    // Runs on creation and on every start command.
    protected abstract void doWork();


    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopForeground(true) also removes the notification that was shown while in the
        // foreground.
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        doWork();
        return super.onStartCommand(intent, flags, startId);
    }
}
