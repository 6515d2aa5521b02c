package com.torrera.home.workout.hiithomeworkout.lib.base.status;

import android.app.Activity;

/** Base of lib.fitness.over.BackgroundActivity: a plain activity; the screen sets its own background. */
public class DaniolActivity extends Activity {
}
