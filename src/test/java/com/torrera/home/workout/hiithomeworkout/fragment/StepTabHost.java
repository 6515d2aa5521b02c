package com.torrera.home.workout.hiithomeworkout.fragment;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFunActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test host of the Step tab. The home screen that holds the tab cannot be created under
 * Robolectric (its History tab stops at a hidden string), so the tab is shown on its own.
 */
public class StepTabHost extends AbsFunActivity {
    public StepFragment tab;

    public static StepTabHost open() {
        StepTabHost host = Robolectric.buildActivity(StepTabHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.R.id.content + 1);
        setContentView(root);
        tab = new StepFragment();
        getSupportFragmentManager().beginTransaction().add(root.getId(), tab).commitNow();
    }
}
