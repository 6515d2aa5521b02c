/*
 * Builds and posts two kinds of notifications: a persistent one showing active minutes and step
 * count, and a high-priority reminder with a heads-up view and a full-screen launch of
 * ReminderCenterActivity. Both pick a dark or light custom layout from isDarkNotificationTheme.
 * That choice uses a stored preference or, failing that, the system notification text colour,
 * which getNotificationColor reads by inflating the layout of a throwaway notification. A static
 * background flag, set by setPermissionCheckOn, decides whether canShowActivity also requires the
 * overlay permission.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.lib1.util.ThreadUtil;
import com.torrera.home.workout.hiithomeworkout.ui.main.MainActivity;
import com.torrera.home.workout.hiithomeworkout.ui.main.ReminderCenterActivity;
import com.torrera.home.workout.hiithomeworkout.util.Logger;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import java.util.LinkedList;

public final class ReminderHelper {
    /**
     * Single shared instance; the constructor is private, and the Runnable in notifyAlways calls
     * back through this field.
     */
    public static final ReminderHelper INSTANCE = new ReminderHelper();
    private static String CHANNEL_ALWAYS = StringDecoder.decode("");
    private static String CHANNEL_REMINDER = StringDecoder.decode("");
    /**
     * The two notification ids differ (240 and 241), so the persistent notification and the
     * reminder can be shown side by side and cancelled separately.
     */
    private static int NOTIFY_ALWAYS = 240;
    private static int NOTIFY_REMINDER = 241;
    /**
     * Defaults to false, so canShowActivity returns true until setPermissionCheckOn(true) is
     * called.
     */
    private static boolean isBackground;

    private ReminderHelper() {
    }

    private final boolean hasAlertWindowPermission(Context context) {
        // Below API 23 there is no runtime overlay permission to check, so it counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * Only when the background flag is set and the device runs API 29 or later does the overlay
     * permission decide; every other case returns true.
     */
    public final boolean canShowActivity(Context context) {
        if (!isBackground) {
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return hasAlertWindowPermission(context);
    }

    /**
     * Dark means the notification text colour is far from black. White text gives a distance of
     * about 441.7 and yields true, while grey text at 96 per channel gives about 166.3 and yields
     * false.
     */
    public final boolean isDark() {
        return !isSimilarColor(Color.BLACK, getNotificationColor(MyApp.Companion.getContext()));
    }

    /**
     * Builds a throwaway notification and reads the text colour of its default layout.
     */
    public final int getNotificationColor(Context context) {
        int colorTitle;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setVibrate(new long[]{0}).setSound(null);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // On API 26 and later the builder needs a channel, so the persistent channel is reused
        // here instead of creating a separate one.
        createChannel((NotificationManager) context.getSystemService(StringDecoder.decode("")), builder, CHANNEL_ALWAYS, true);
        Notification notification = builder.build();
        RemoteViews remoteViews = notification.contentView;
        Integer layoutId = remoteViews == null ? null : remoteViews.getLayoutId();
        // If the built notification carries no content view, below API 24 black is assumed, which
        // makes isDark return false. Otherwise a content view is recreated from the notification
        // to get a layout id.
        if (layoutId == null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                return Color.BLACK;
            }
            RemoteViews contentView = Notification.Builder.recoverBuilder(context, notification).createContentView();
            layoutId = Integer.valueOf(contentView.getLayoutId());
        }
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId.intValue(), null, false);
        // The view with id 16908310 is read first; only when the layout lacks it does the tree
        // search run.
        if (viewGroup.findViewById(16908310) != null) {
            colorTitle = ((TextView) viewGroup.findViewById(16908310)).getCurrentTextColor();
        } else {
            colorTitle = findColor(viewGroup);
        }
        return colorTitle;
    }

    /**
     * Walks the view tree breadth-first and returns the last text colour found that is not white.
     */
    private final int findColor(ViewGroup viewGroup) {
        // Stays 0 if no non-white TextView is found; isSimilarColor then treats it as black.
        int color = 0;
        LinkedList linkedList = new LinkedList();
        linkedList.add(viewGroup);
        while (linkedList.size() > 0) {
            // The queue head is processed and then removed by identity, so each nested ViewGroup
            // is visited once after its parent.
            ViewGroup current = (ViewGroup) linkedList.getFirst();
            int childCount = current.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (current.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add(current.getChildAt(i));
                } else if ((current.getChildAt(i) instanceof TextView) && ((TextView) current.getChildAt(i)).getCurrentTextColor() != Color.WHITE) {
                    color = ((TextView) current.getChildAt(i)).getCurrentTextColor();
                }
            }
            linkedList.remove(current);
        }
        return color;
    }

    private final void createChannel(NotificationManager notificationManager, NotificationCompat.Builder builder, String channelName, boolean lowPriority) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The lowPriority flag maps to IMPORTANCE_LOW, otherwise IMPORTANCE_DEFAULT. Lights,
            // vibration and sound are all switched off on the channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelName, channelName, lowPriority ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.setSound(null, null);
            notificationManager.createNotificationChannel(notificationChannel);
            // The channel id is set on the builder only here, so below API 26 the builder keeps
            // whatever id it was created with.
            builder.setChannelId(channelName);
        }
    }

    /**
     * Cancels only the reminder id; the persistent notification stays.
     */
    public final void removeReminder(Context context) {
        ((NotificationManager) context.getSystemService(StringDecoder.decode(""))).cancel(NOTIFY_REMINDER);
    }

    /**
     * Colours count as similar when their RGB distance is below 180.
     */
    private final boolean isSimilarColor(int baseColor, int color) {
        // The OR sets the alpha byte of both colours; the distance below uses only the red, green
        // and blue parts.
        int opaqueBase = baseColor | -16777216;
        int opaqueColor = color | -16777216;
        return Math.sqrt(Math.pow(Color.red(opaqueBase) - Color.red(opaqueColor), 2.0d) + Math.pow(Color.green(opaqueBase) - Color.green(opaqueColor), 2.0d) + Math.pow(Color.blue(opaqueBase) - Color.blue(opaqueColor), 2.0d)) < 180;
    }

    private final void showDialogNormal(Context context, ReminderType reminderType) throws PendingIntent.CanceledException {
        Intent intent = new Intent();
        intent.setClass(context, ReminderCenterActivity.class);
        intent.putExtra(StringDecoder.decode(""), reminderType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The fixed request code 10 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
        // its extras on each call. send() throws CanceledException if that intent was cancelled.
        PendingIntent.getActivity(context, 10, intent, PendingIntent.FLAG_UPDATE_CURRENT).send();
    }

    private final void showReminderNotification(Context context, ReminderType reminderType) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        // The channel id passed here is the app name. On API 26 and later it is replaced by the
        // high-importance reminder channel just below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.app_name)).setPriority(NotificationCompat.PRIORITY_MAX).setDefaults(NotificationCompat.DEFAULT_ALL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_REMINDER, CHANNEL_REMINDER, NotificationManager.IMPORTANCE_HIGH));
            builder.setChannelId(CHANNEL_REMINDER);
        }
        PendingIntent desPi = getDesPi(reminderType);
        Intent intent = new Intent();
        intent.setClass(context, ReminderCenterActivity.class);
        intent.putExtra(StringDecoder.decode(""), reminderType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code is the current millis mod 1101, so 0 to 1100. FLAG_CANCEL_CURRENT
        // cancels any earlier intent that matches.
        PendingIntent fullScreenPi = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() % 1101), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Cancelling before notify makes the new reminder post fresh rather than update one that
        // is already showing.
        notificationManager.cancel(NOTIFY_REMINDER);
        setCustomView(builder, reminderType, context);
        builder.setSmallIcon(R.drawable.icon_app_small);
        builder.setAutoCancel(true);
        builder.setContentIntent(desPi);
        // The full-screen intent opens ReminderCenterActivity, while tapping the notification body
        // uses the reminder type's own open intent from getDesPi.
        builder.setFullScreenIntent(fullScreenPi, true);
        Notification notification = builder.build();
        notification.visibility = Notification.VISIBILITY_PUBLIC;
        notificationManager.notify(NOTIFY_REMINDER, notification);
    }

    private final void setCustomView(NotificationCompat.Builder builder, ReminderType reminderType, Context context) {
        RemoteViews remoteViews;
        if (isDarkNotificationTheme()) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_reminder_dark);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_reminder_light);
        }
        remoteViews.setTextViewText(2131296453, reminderType.getNotifyTips());
        remoteViews.setTextViewText(R.id.goTv, reminderType.getGoText());
        // The same RemoteViews serves as both the heads-up and the collapsed content, so both show
        // the same tip and button text.
        builder.setCustomHeadsUpContentView(remoteViews);
        builder.setCustomContentView(remoteViews);
    }

    /**
     * A stored preference decides the theme; otherwise it is detected from the system
     * notification text colour. The result is stored each time.
     */
    private final boolean isDarkNotificationTheme() {
        boolean dark;
        int theme = PrefsManager.getNotificationLight();
        // A negative stored value means no preference is set, so the colour check runs. Otherwise
        // 0 means dark.
        if (theme < 0) {
            dark = isDark();
        } else {
            dark = theme == 0;
        }
        // Stores the inverse of dark, so a dark result saves false and a light result saves true.
        PrefsManager.saveNotificationLight(dark ^ true);
        return dark;
    }

    /**
     * Builds the same ongoing notification as notifyAlways but returns it instead of posting it,
     * leaving the id and the posting to the caller.
     */
    public final Notification getAlwaysNotification(Context context) {
        RemoteViews remoteViews;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.app_name)).setVibrate(new long[]{0}).setSound(null);
        if (isDarkNotificationTheme()) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_always_dark);
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.notify_always_light);
        }
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        setContentView(remoteViews);
        builder.setCustomContentView(remoteViews);
        builder.setSmallIcon(R.drawable.icon_app_small);
        createChannel(notificationManager, builder, CHANNEL_ALWAYS, true);
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        return builder.build();
    }

    private final PendingIntent getDesPi(ReminderType reminderType) {
        // The request code is millis mod 1000, so 0 to 999. With FLAG_CANCEL_CURRENT each reminder
        // gets a fresh intent carrying the type's current open intent.
        return PendingIntent.getActivity(MyApp.Companion.getContext(), (int) (System.currentTimeMillis() % 1000), reminderType.getOpenIntent(), PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Starts the activity directly instead of through a PendingIntent. Any exception is swallowed,
     * so a failed launch leaves no trace.
     */
    private final void showDialogFast(Context context, ReminderType reminderType) {
        try {
            Intent intent = new Intent(context, ReminderCenterActivity.class);
            intent.putExtra(StringDecoder.decode(""), reminderType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    private final void setContentView(RemoteViews remoteViews) {
        // Integer division truncates to whole minutes; for example, 150000 ms shows as "2".
        remoteViews.setTextViewText(R.id.minTv, String.valueOf(PrefsManager.getActiveMillis() / 60000));
        remoteViews.setTextViewText(R.id.stepTv, String.valueOf(StepCounter.instance.getStepCount()));
        // Each tap area passes a different item (1, 2, 0) to MainActivity.
        remoteViews.setOnClickPendingIntent(R.id.minRoot, getActivityPi(MainActivity.class, 1));
        remoteViews.setOnClickPendingIntent(R.id.stepRoot, getActivityPi(MainActivity.class, 2));
        remoteViews.setOnClickPendingIntent(R.id.workRoot, getActivityPi(MainActivity.class, 0));
    }

    private final PendingIntent getActivityPi(Class<? extends Activity> cls, int item) {
        Intent intent = new Intent(MyApp.Companion.getContext(), cls);
        intent.putExtra(StringDecoder.decode(""), item);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Adding item to the class hash gives each tap area its own request code. With a shared
        // code, FLAG_UPDATE_CURRENT would overwrite the extras so every area opened the same item.
        return PendingIntent.getActivity(MyApp.Companion.getContext(), cls.hashCode() + item, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public final void notifyAlways(final Context context) {
        // The layout choice may inflate views and read preferences, so the build and post run on a
        // new thread.
        ThreadUtil.INSTANCE.runOnNewThread(new Runnable() {
            @Override
            public final void run() {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getString(R.string.app_name)).setVibrate(new long[]{0});
                builder.setSound(null);
                RemoteViews remoteViews = ReminderHelper.INSTANCE.isDarkNotificationTheme() ? new RemoteViews(context.getPackageName(), R.layout.notify_always_dark) : new RemoteViews(context.getPackageName(), R.layout.notify_always_light);
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
                ReminderHelper.INSTANCE.setContentView(remoteViews);
                builder.setCustomContentView(remoteViews);
                builder.setSmallIcon(R.drawable.icon_app_small);
                ReminderHelper.INSTANCE.createChannel(notificationManager, builder, CHANNEL_ALWAYS, true);
                builder.setOngoing(true);
                builder.setAutoCancel(false);
                Notification notification = builder.build();
                // Posting again under NOTIFY_ALWAYS replaces the previous persistent notification
                // with fresh minute and step counts.
                notificationManager.notify(NOTIFY_ALWAYS, notification);
            }
        });
    }

    /**
     * Only delegates to showReminderNotification; showDialogNormal and showDialogFast are not
     * called from here.
     */
    public final void notifyReminder(Context context, ReminderType reminderType) {
        showReminderNotification(context, reminderType);
    }

    public final void setPermissionCheckOn(boolean background) {
        // Read by canShowActivity; true makes the overlay permission matter on API 29 and later.
        isBackground = background;
        Logger.infoWithTag(StringDecoder.decode(""), StringDecoder.decode("") + background);
    }
}
