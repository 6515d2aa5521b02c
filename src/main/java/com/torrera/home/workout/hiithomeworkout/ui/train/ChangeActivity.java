/*
 * Empty screen: an Activity subclass with no members or overrides.
 */
package com.torrera.home.workout.hiithomeworkout.ui.train;

import android.app.Activity;

public class ChangeActivity extends Activity {
}
