package com.torrera.home.workout.hiithomeworkout.ui.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.TabHost;
import com.torrera.home.workout.hiithomeworkout.fragment.StepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StepOverActivityTest {

    /**
     * Companion.start, as the live walk calls it at its end, opens the summary and closes the caller;
     * Done closes the summary. The extras share one hidden key, so only the last one put (the kcal) arrives.
     */
    @Test
    public void theSummaryShowsTheWalkAndDoneClosesIt() {
        TabHost walk = TabHost.show(new StepFragment());

        StepOverActivity.Companion.start(walk, 1200, "720", "00:12:00", 60);

        assertTrue(walk.isFinishing());
        Intent intent = shadowOf(walk).getNextStartedActivity();
        assertEquals(StepOverActivity.class.getName(), intent.getComponent().getClassName());
        StepOverActivity over = Robolectric.buildActivity(StepOverActivity.class, intent).setup().get();
        assertEquals("60", ((TextView) over.findViewById(R.id.kcalTv)).getText().toString());
        over.findViewById(R.id.doneBtn).performClick();
        assertTrue(over.isFinishing());
    }
}
