/*
 * Handles reminder broadcasts by action. The start action reads a reminder type from the intent
 * and posts a notification if shouldShow allows it. The awake action reschedules every reminder
 * through AlarmHelper. Any other action, including a null one, is logged and ignored.
 */
package com.torrera.home.workout.hiithomeworkout.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.alarm.ReminderHelper;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.lib1.util.AppLogger;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(mv = {1, 1, 16}, bv = {1, 0, 3}, k = 1, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/app/ReminderReceiver;", "Landroid/content/BroadcastReceiver;", "()V", "onReceive", "", "context", "Landroid/content/Context;", "intent", "Landroid/content/Intent;", "shouldShow", "", "type", "Lcom/torrera/home/workout/hiithomeworkout/bean/ReminderType;", "showNotify", "app_release"})
public final class ReminderReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        AppLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + intent.getAction());
        String action = intent.getAction();
        // Calling equals on the constant makes a null action fall through safely.
        if (AlarmHelper.INSTANCE.getActionStart().equals(action)) {
            handleReminderIntent(context, intent);
        } else if (AlarmHelper.INSTANCE.getActionAwake().equals(action)) {
            AlarmHelper.INSTANCE.scheduleAllReminders();
        }
    }

    private final void handleReminderIntent(Context context, Intent intent) {
        // A missing extra defaults to 0 before ReminderType.fromValue maps it.
        ReminderType reminderType = ReminderType.Companion.fromValue(intent.getIntExtra(StringDecoder.decode(""), 0));
        if (shouldShow(reminderType)) {
            ReminderHelper.INSTANCE.notifyReminder(context, reminderType);
        }
    }

    // StepFinishGoal reminders always pass, with no setting or time check. Any other type must be
    // enabled in PrefsManager, and AlarmHelper.minutesUntil for its saved hour and minute must
    // return 2 or less. For example, 1 shows the notification and 3 skips it.
    private final boolean shouldShow(ReminderType reminderType) {
        if (reminderType == ReminderType.StepFinishGoal) {
            return true;
        }
        if (!PrefsManager.INSTANCE.isEnabledFor(reminderType)) {
            return false;
        }
        TimeInfo timeInfo = PrefsManager.INSTANCE.loadTimeInfo(reminderType);
        int minutesUntil = AlarmHelper.INSTANCE.minutesUntil(timeInfo.getHour(), timeInfo.getMinute());
        AppLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + minutesUntil);
        return minutesUntil <= 2;
    }
}
