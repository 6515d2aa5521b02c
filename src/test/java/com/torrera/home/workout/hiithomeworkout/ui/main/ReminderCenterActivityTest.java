/*
 * Starts the reminder screen with a ReminderType extra and finds the NotifyDialog it shows among
 * its fragments. One test checks the dialog's tip against the reminder's own text. It also checks
 * that the go button opens MainActivity with the same int extra the reminder's open intent
 * carries, and that this finishes the reminder screen. The other test checks that the close button
 * finishes the screen.
 */
package com.torrera.home.workout.hiithomeworkout.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.dialog.NotifyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderCenterActivityTest {

    /** The screen as alarm/ReminderHelper's full-screen intent starts it. */
    private ReminderCenterActivity start(ReminderType reminder) {
        // The reminder goes in as an enum extra, which is Serializable.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReminderCenterActivity.class);
        intent.putExtra(StringDecoder.decode(""), reminder);
        ReminderCenterActivity activity = Robolectric.buildActivity(ReminderCenterActivity.class, intent).setup().get();
        // Running the looper applies pending main-thread work, such as fragment transactions
        // committed in onCreate, so the dialog is attached before dialogOf looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static NotifyDialog dialogOf(ReminderCenterActivity activity) {
        // Takes the first NotifyDialog among the attached fragments and fails the test if there is
        // none.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NotifyDialog) {
                return (NotifyDialog) fragment;
            }
        }
        throw new AssertionError("no reminder dialog");
    }

    @Test
    public void showsTheRemindersTipAndGoOpensItsTab() {
        ReminderCenterActivity activity = start(ReminderType.Morning);
        NotifyDialog dialog = dialogOf(activity);
        assertEquals(ReminderType.Morning.getNotifyTips(),
                ((TextView) dialog.getView().findViewById(R.id.tipTv)).getText().toString());

        dialog.getView().findViewById(R.id.veriryBtn).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The two defaults differ, -1 and -2, so a missing extra on both sides cannot pass as
        // equal.
        assertEquals(ReminderType.Morning.getOpenIntent().getIntExtra(StringDecoder.decode(""), -1),
                opened.getIntExtra(StringDecoder.decode(""), -2));
        // Opening the main screen also finishes the reminder screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeEndsTheScreen() {
        ReminderCenterActivity activity = start(ReminderType.Trainning);
        dialogOf(activity).getView().findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
