package com.torrera.home.workout.hiithomeworkout.workout;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFunActivity;

/** A bare host for the tab pages and dialogs under test, in place of the home screen. */
public class TabHost extends AbsFunActivity {
    static final int CONTAINER = 0x7f0fffff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(com.torrera.home.workout.hiithomeworkout.R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
    }
}
