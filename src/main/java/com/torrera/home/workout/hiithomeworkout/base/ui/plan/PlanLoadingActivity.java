/*
 * Declares a screen whose behavior comes entirely from AbsXFbNativeActivity, with nothing added
 * here.
 */
package com.torrera.home.workout.hiithomeworkout.base.ui.plan;

import com.torrera.home.workout.hiithomeworkout.base.ui.AbsXFbNativeActivity;

public class PlanLoadingActivity extends AbsXFbNativeActivity {
}
