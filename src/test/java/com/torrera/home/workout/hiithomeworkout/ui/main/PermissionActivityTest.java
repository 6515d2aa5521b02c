/*
 * Opens the permission screen with overlay drawing denied. It then checks that the screen lists
 * two rows and that each row's switch reflects its permission. It also checks that tapping a row
 * starts that permission's system settings page, and that the back button finishes the screen.
 */
package com.torrera.home.workout.hiithomeworkout.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void listsNotificationsAndOverlayWithTheirStateAndEachRowOpensItsSystemPage() {
        // This is set before the activity is built, so the screen reads the denied overlay state
        // when it creates its rows.
        ShadowSettings.setCanDrawOverlays(false);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Running the looper lets the list lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.binding.listView;
        assertEquals(2, list.getChildCount());

        View notifications = list.getChildAt(0);
        View overlay = list.getChildAt(1);
        assertTrue(notifications.findViewById(R.id.switchView).isSelected());
        assertFalse(overlay.findViewById(R.id.switchView).isSelected());

        notifications.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the overlay
        // row's intent.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        overlay.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
