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
			calendar.set(5, calendar.get(5) + 1);
			calendar.set(11, 0);
			calendar.set(12, 0);
			calendar.set(13, 0);
			Application application = MyApp.Companion.getInstance();
			Intent intent = new Intent(AlarmHelper.INSTANCE.getActionAwake());
			intent.setClass(application, ReminderReceiver.class);
			intent.setPackage(application.getPackageName());
			PendingIntent broadcast =  PendingIntent.getBroadcast(application, (int) (System.currentTimeMillis() % 1024), intent, 0);
			AlarmManager alarmManager = (AlarmManager) application.getSystemService(StringDecoder.decode(""));
			alarmManager.cancel(broadcast);
			alarmManager.setRepeating(0, calendar.getTimeInMillis(), 86400000, broadcast);
		}
		catch (Exception ex) {
		}
	}
}
