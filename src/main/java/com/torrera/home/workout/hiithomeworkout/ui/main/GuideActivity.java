/*
 * Empty activity that adds no behavior to the platform Activity.
 */
package com.torrera.home.workout.hiithomeworkout.ui.main;

import android.app.Activity;

public class GuideActivity extends Activity {
}
