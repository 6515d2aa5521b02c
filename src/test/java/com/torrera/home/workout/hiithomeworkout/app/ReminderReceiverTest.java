/*
 * Checks that the reminder receiver posts no notification for an enabled lunch reminder whose
 * stored time is well away from the current time. The test stores the reminder state through
 * PrefsManager, builds the start-action intent by hand, calls onReceive directly and then counts
 * the notifications held by the shadow NotificationManager.
 */
package com.torrera.home.workout.hiithomeworkout.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ReminderReceiverTest {

    @Test
    public void anEnabledReminderWhoseTimeIsNotNearPostsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsManager.saveEnabled(ReminderType.Lunch, true);
        // Three hours past the current hour, wrapped into 0-23 (at 22:10 this gives (22+3)%24 =
        // 1); with minute 30, the stored time falls between two and a half and three and a half
        // hours from now, whenever the test runs.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24;
        PrefsManager.saveTimeInfo(ReminderType.Lunch, new TimeInfo(hour, 30));

        // the alarm as AlarmHelper.scheduleAlarm builds it
        Intent alarm = new Intent(AlarmHelper.INSTANCE.getActionStart());
        // The extra names which reminder fired, carried as ReminderType's value.
        alarm.putExtra(StringDecoder.decode(""), ReminderType.Lunch.getValue());
        new ReminderReceiver().onReceive(app, alarm);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Zero notifications means onReceive returned without posting for this reminder.
        assertEquals(0, shadowOf(notifications).size());
    }
}
