/*
 * A shared Runnable, run on a new thread by AlarmHelper.resetDailyAlarms, that sets a repeating
 * RTC wake-up alarm from the coming midnight, broadcasting the awake action to ReminderReceiver
 * once a day.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.app.ReminderReceiver;

import java.util.Calendar;

final class DailyAlarmTask implements Runnable
{
	public static final DailyAlarmTask INSTANCE;

   static {
		INSTANCE = new DailyAlarmTask();
	}

	@Override
	public final void run() {
		try {
			// next midnight, repeating daily
			final Calendar calendar = (Calendar) Calendar.getInstance().clone();
			// Calendar is lenient, so adding a day past the month's end rolls over, for example
			// from the 31st of January to the 1st of February.
			calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			Application application = MyApp.Companion.getInstance();
			Intent intent = new Intent(AlarmHelper.INSTANCE.getActionAwake());
			intent.setClass(application, ReminderReceiver.class);
			intent.setPackage(application.getPackageName());
			// Request code 0 with no flags yields the same PendingIntent on every run, which is
			// what lets cancel remove the previous repeating alarm.
			PendingIntent broadcast =  PendingIntent.getBroadcast(application, 0, intent, 0);
			AlarmManager alarmManager = (AlarmManager) application.getSystemService(StringDecoder.decode(""));
			alarmManager.cancel(broadcast);
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, broadcast);
		}
		catch (Exception ex) {
		}
	}
}
