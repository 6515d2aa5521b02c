/*
 * Starts Android services in the foreground and announces this with broadcasts. startServiceCompat
 * launches a service class, using startForegroundService on Android O and later, where the started
 * service must call startForeground soon afterwards; startForegroundSafe does that call. It reads
 * the notification id from the shared NotificationHolder in ServiceBootstrap and builds the
 * notification after AppInitializer initialises the application context. On success a broadcast
 * with broadcastAction is sent, on any exception the service's onDestroy is called, and in both
 * cases a second broadcast follows, each limited to the app's own package.
 */
package com.torrera.home.workout.hiithomeworkout.lib1.util;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import com.torrera.home.workout.hiithomeworkout.lib1.Config;
import com.torrera.home.workout.hiithomeworkout.lib1.Strings;
import com.torrera.home.workout.hiithomeworkout.lib1.base.NotificationHolder;
import com.torrera.home.workout.hiithomeworkout.lib1.base.ServiceBootstrap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ForegroundHelper {
    private ForegroundHelper() {
    }

    @NotNull
    public static final String broadcastAction = Strings.get("");
    /**
     * Single shared instance; the private constructor prevents any other instance.
     */
    public static final ForegroundHelper instance = new ForegroundHelper();

    // Starts the service unless notifications are disabled for the app.
    public final void startServiceCompat(@NotNull Context context, @NotNull Class<? extends Service> clazz) {
        Intrinsics.checkNotNullParameter(context, Strings.get(""));
        Intrinsics.checkNotNullParameter(clazz, Strings.get(""));
        // When the user has turned off notifications for the app, nothing is started and the call
        // returns without any error.
        if (notificationsDisabled(context)) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private final Notification buildNotification(Context context) {
        Context applicationContext = ServiceBootstrap.getAppContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, Strings.get(""));
        // Initialisation runs every time a notification is built, before the notification is
        // fetched from the shared holder.
        AppInitializer.INSTANCE.initialize(applicationContext);
        NotificationHolder notificationInfo = ServiceBootstrap.notificationInfo;
        Intrinsics.checkNotNullExpressionValue(notificationInfo, Strings.get(""));
        Notification notificationResult = notificationInfo.fetchNotification();
        Intrinsics.checkNotNullExpressionValue(notificationResult, Strings.get(""));
        return notificationResult;
    }


    public final void startForegroundSafe(@NotNull Service service) {
        Intrinsics.checkNotNullParameter(service, Strings.get(""));
        try {
            NotificationHolder notificationInfo = ServiceBootstrap.notificationInfo;
            Intrinsics.checkNotNullExpressionValue(notificationInfo, Strings.get(""));
            // The id is read before the notification is built; both come from the same
            // NotificationHolder.
            int notificationId = notificationInfo.getNotificationId();
            Notification notification = buildNotification(service);
            service.startForeground(notificationId, notification);
            sendAppBroadcast(service);
        } catch (Exception e) {
            // Any exception from the holder, from building the notification or from
            // startForeground ends up here, and onDestroy is then called directly as a plain
            // method.
            service.onDestroy();
        }
        // This sits outside the try, so it is sent on both the success path and the failure path.
        sendActionBroadcast(service);
    }

    private final boolean notificationsDisabled(Context context) {
        Context appContext = ServiceBootstrap.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, Strings.get(""));
        Config.INSTANCE.prepare(appContext, Strings.get(""));
        // Config.prepare runs first; the result depends only on the NotificationManagerCompat
        // check for the given context.
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    private final void sendActionBroadcast(Service service) {
        Intent selfIntent = new Intent();
        selfIntent.setAction(Strings.get(""));
        // setPackage limits delivery to receivers inside the app's own package.
        selfIntent.setPackage(service.getPackageName());
        service.getApplicationContext().sendBroadcast(selfIntent);
    }

    private final void sendAppBroadcast(Service service) {
        Intent selfIntent = new Intent();
        selfIntent.setPackage(service.getPackageName());
        selfIntent.setAction(broadcastAction);
        service.getApplication().sendBroadcast(selfIntent);
    }
}
