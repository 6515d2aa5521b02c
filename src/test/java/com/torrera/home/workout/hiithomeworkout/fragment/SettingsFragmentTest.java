/*
 * Drives the settings tab inside TabHost and checks each row's effect: the reminder row's time,
 * days and switch, the overlay-permission prompt, the rating and feedback dialogs, share and the
 * permissions screen. Every test starts from openSettingsTab, which stores a training reminder
 * time before the tab is created. Clicks and dialog lookups idle the main looper so posted work
 * and fragment transactions have finished before asserting; started activities and stored settings
 * are then read back through Robolectric shadows and PrefsManager.
 */
package com.torrera.home.workout.hiithomeworkout.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrera.home.workout.hiithomeworkout.TabHost;
import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.app.FeedbackPrefs;
import com.torrera.home.workout.hiithomeworkout.app.ReminderReceiver;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.bean.TimeInfo;
import com.torrera.home.workout.hiithomeworkout.dialog.FeedBackDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.PermissionDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.RateDialog;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.ui.main.PermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

/** The settings tab, hosted as the home screen hosts it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    /**
     * Package of the mail app that installMailApp registers; the chooser's target must name it.
     */
    private static final String MAIL_APP = "org.example.mail";

    private Application app;
    private TabHost activity;

    @Before
    public void openSettingsTab() {
        app = RuntimeEnvironment.getApplication();
        // A time of two digits each: TimeInfo.getFomatString's "0" padding is a blanked literal, so
        // the tab cannot show 20:00 (see README).
        PrefsManager.saveTimeInfo(ReminderType.Trainning, new TimeInfo(20, 30));
        // The time is stored before the tab exists, so the tab reads it when it builds its views.
        activity = TabHost.show(new SettingsFragment());
    }

    /**
     * Idles first so a dialog just shown has been added; returns the first fragment of the type,
     * or null once it has been dismissed.
     */
    private <T extends Fragment> T shown(Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An e-mail app answers the intent FeedbackHelper looks for. */
    private void installMailApp() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = MAIL_APP;
        mail.activityInfo.name = MAIL_APP + ".Compose";
        // The package manager answers this intent, built from the action and scheme FeedbackHelper
        // asks for with the app's e-mail address, with the mail app.
        Intent asked = new Intent(StringDecoder.decode(""),
                Uri.fromParts(StringDecoder.decode(""), app.getString(R.string.email), null));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(asked, mail);
    }

    private void assertMailChooserStarted() {
        // Read from the application's shadow, which records this start.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent as EXTRA_INTENT, and that intent must be pinned to the
        // installed mail app's package.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MAIL_APP, mail.getPackage());
    }

    @Test
    public void reminderRowShowsTheStoredTimeAndDaysAndTheSwitchStoresItsState() {
        // The 20:30 stored in setup is shown with no separator.
        assertEquals("2030", text(R.id.remiderTimeTv));
        // This test stores no days, so all seven appear, starting from Sat.
        assertEquals("SatSunMonTueWedThuFri", text(R.id.reminderWeeksTv));

        // With overlay permission granted, the switch turns the reminder on straight away instead
        // of asking first.
        ShadowSettings.setCanDrawOverlays(true);
        click(R.id.reminderSwitch);
        assertTrue(activity.findViewById(R.id.reminderSwitch).isSelected());
        assertTrue(PrefsManager.isTrainingReminderOn());

        // The reminder dialog stops at its wheel colours (hidden): its save is fed here, as
        // ReminderDialog.onSave stores it and calls back.
        PrefsManager.saveTimeInfo(ReminderType.Trainning, new TimeInfo(21, 45));
        // "2" and "4" come back as Mon and Wed, so day values count Sunday as 1.
        PrefsManager.saveWeekDays(ReminderType.Trainning, new HashSet<>(Arrays.asList("2", "4")));
        ((SettingsFragment) activity.tab).onYes();
        // onYes rereads the stored reminder, so the row now shows the new time and days.
        assertEquals("2145", text(R.id.remiderTimeTv));
        assertEquals("MonWed", text(R.id.reminderWeeksTv));
    }

    @Test
    public void switchedOffTheTrainingReminderFiresNothing() {
        ShadowSettings.setCanDrawOverlays(true);
        // Two clicks turn the reminder on and then off again; the stored flag must end false.
        click(R.id.reminderSwitch);
        click(R.id.reminderSwitch);
        assertFalse(PrefsManager.isTrainingReminderOn());

        Calendar now = Calendar.getInstance();
        // The reminder time is set to now, so the switch being off is the only thing keeping the
        // receiver from posting.
        PrefsManager.saveTimeInfo(ReminderType.Trainning, new TimeInfo(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
        Intent alarm = new Intent(AlarmHelper.INSTANCE.getActionStart());
        alarm.putExtra(StringDecoder.decode(""), ReminderType.Trainning.getValue());
        new ReminderReceiver().onReceive(app, alarm);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void switchWithoutTheOverlayPermissionAsksForItAndOpensItsPage() {
        // Without overlay permission the switch asks for it through a PermissionDialog instead of
        // turning on.
        ShadowSettings.setCanDrawOverlays(false);
        click(R.id.reminderSwitch);
        PermissionDialog dialog = shown(PermissionDialog.class);
        assertNotNull(dialog);
        assertEquals(1, dialog.getType());

        dialog.getView().findViewById(R.id.okBtn).performClick();
        // The dialog's OK opens the system page where overlay permission is granted.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void fiveStarsMarkTheAppRatedAndThreeStarsWriteAnEmail() {
        click(R.id.rateRoot);
        RateDialog rate = shown(RateDialog.class);
        rate.getView().findViewById(R.id.star5).performClick();
        // Advances the looper 600 ms so work the dialog posts with a delay after a star tap has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Five stars mark the app as rated and close the dialog.
        assertTrue(FeedbackPrefs.companion.getInstance(app).hasShow());
        assertNull(shown(RateDialog.class));

        // The mail app is installed only now, before the three-star tap that needs it.
        installMailApp();
        click(R.id.rateRoot);
        shown(RateDialog.class).getView().findViewById(R.id.star3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertMailChooserStarted();
    }

    @Test
    public void feedbackWritesAnEmail() {
        installMailApp();
        click(R.id.feedbackBtn);
        shown(FeedBackDialog.class).getView().findViewById(R.id.veriryBtn).performClick();
        assertMailChooserStarted();
        // The feedback dialog is dismissed after its OK.
        assertNull(shown(FeedBackDialog.class));
    }

    @Test
    public void shareSendsTheAppsPackage() {
        click(R.id.shareBtn);
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The shared text ends with this app's package name.
        assertTrue(share.getStringExtra(StringDecoder.decode("")).endsWith(app.getPackageName()));
    }

    @Test
    public void permissionsRowOpensThePermissionsScreen() {
        click(R.id.permissionRoot);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent is only recorded, so its target class is compared by name.
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
    }
}
