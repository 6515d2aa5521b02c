package com.torrera.home.workout.hiithomeworkout.base.ui;

import android.app.Activity;

/** Base of the plan proxy screens (PlanCreateActivity, PlanLoadingActivity): a plain activity. */
public abstract class AbsXFbNativeActivity extends Activity {
}
