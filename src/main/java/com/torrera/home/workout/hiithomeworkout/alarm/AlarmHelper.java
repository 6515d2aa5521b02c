/*
 * Schedules reminder broadcasts through the single INSTANCE. For each reminder type that is
 * enabled and due today, the saved hour and minute from PrefsManager go to scheduleAlarm.
 * scheduleAlarm then sets, on a new thread, an exact wake-up alarm that broadcasts the start
 * action and the type to ReminderReceiver. resetDailyAlarms instead runs DailyAlarmTask with the
 * awake action, and minutesUntil measures the gap to a clock time.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.app.ReminderReceiver;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.lib1.util.ThreadUtil;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Calendar;

public final class AlarmHelper
{
	public static final AlarmHelper INSTANCE;

	private static String ACTION_START;

	private static String ACTION_AWAKE;

	private AlarmHelper() {
	}

	public final String getActionAwake() {
		return AlarmHelper.ACTION_AWAKE;
	}

	public final String getActionStart() {
		return AlarmHelper.ACTION_START;
	}

	public final void resetDailyAlarms() {
		ThreadUtil.INSTANCE.runOnNewThread(DailyAlarmTask.INSTANCE);
	}

	public final void scheduleAllReminders() {
		// Types are checked in this fixed order; one that is disabled or not due today is skipped
		// and keeps any alarm it already had.
		for (final ReminderType reminderType : CollectionsKt.listOf(new ReminderType[] { ReminderType.Trainning, ReminderType.Morning, ReminderType.Lunch, ReminderType.Dinner })) {
			if (this.isReminderDay(reminderType)) {
				final TimeInfo timeInfo = PrefsManager.loadTimeInfo(reminderType);
				this.scheduleAlarm(timeInfo.getHour(), timeInfo.getMinute(), reminderType);
			}
		}
	}

	/**
	 * False when the type is disabled; stored days are strings, so one that is not an integer
	 * makes parseInt throw.
	 */
	private final boolean isReminderDay(final ReminderType reminderType) {
		if (!PrefsManager.isEnabledFor(reminderType)) {
			return false;
		}
		Iterable days = PrefsManager.getWeekDays(reminderType);
		ArrayList<Integer> weekDays = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
		for (Object item : days) {
			weekDays.add(Integer.parseInt((String) item));
		}
		// Saturday (DAY_OF_WEEK 7) is stored as 0
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		if (day == Calendar.SATURDAY) {
			day = 0;
		}
		// Calendar counts Sunday as 1 through Friday as 6, so stored days run 0 to 6; on a
		// Wednesday the list must hold 4.
		return weekDays.contains(day);
	}

	public final void scheduleReminder(final ReminderType reminderType) {
		if (this.isReminderDay(reminderType)) {
			final TimeInfo timeInfo = PrefsManager.loadTimeInfo(reminderType);
			this.scheduleAlarm(timeInfo.getHour(), timeInfo.getMinute(), reminderType);
		}
	}

	private final void scheduleAlarm(final int hour, final int minute, final ReminderType reminderType) {
		ThreadUtil.INSTANCE.runOnNewThread(new Runnable() {
			@Override
         public final void run() {
				try {
					// Today at hour:minute:00; if that moment has already passed, AlarmManager
					// fires the alarm at once.
					final Calendar calendar = (Calendar) Calendar.getInstance().clone();
					calendar.set(Calendar.HOUR_OF_DAY, hour);
					calendar.set(Calendar.MINUTE, minute);
					calendar.set(Calendar.SECOND, 0);
					Application application = MyApp.Companion.getInstance();
					Intent intent = new Intent(AlarmHelper.INSTANCE.getActionStart());
					intent.setClass(application,ReminderReceiver.class);
					intent.setPackage(application.getPackageName());
					intent.putExtra(StringDecoder.decode(""), reminderType.getValue());
					// Using the type's value as the request code gives each type its own
					// PendingIntent, so cancel and setExact touch only this type's alarm.
					PendingIntent broadcast = PendingIntent.getBroadcast(application, reminderType.getValue(), intent, PendingIntent.FLAG_ONE_SHOT);
					AlarmManager alarmManager = (AlarmManager) application.getSystemService(StringDecoder.decode(""));
					alarmManager.cancel(broadcast);
					alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
				}
				catch (Exception ex) {
				}
			}
		});
	}

	/**
	 * Returns whole minutes between now and today's hour:minute, ahead or behind: at 10:15, (12,
	 * 0) gives 105 and (9, 0) gives 75.
	 */
	public final int minutesUntil(final int hour, final int minute) {
		final Calendar now = (Calendar) Calendar.getInstance().clone();
		final int currentHour = now.get(Calendar.HOUR_OF_DAY);
		final Calendar target = (Calendar) now.clone();
		target.set(Calendar.HOUR_OF_DAY, hour);
		target.set(Calendar.MINUTE, minute);
		// Only the 23-to-0 crossing moves a day: at 23:50, (0, 10) gives 20 rather than 1420, but
		// at 22:50 it gives 1360.
		if (currentHour == 23 && hour == 0) {
			target.set(Calendar.DAY_OF_MONTH, target.get(Calendar.DAY_OF_MONTH) + 1);
		}
		else if (hour == 23 && currentHour == 0) {
			now.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH) + 1);
		}
		return (int)(Math.abs(now.getTimeInMillis() - target.getTimeInMillis()) / 60000L);
	}

   static {
      ACTION_START = StringDecoder.decode("");
      ACTION_AWAKE = StringDecoder.decode("");
      INSTANCE = new AlarmHelper();
      ACTION_START = StringDecoder.decode("");
      ACTION_AWAKE = StringDecoder.decode("");
   }


}
