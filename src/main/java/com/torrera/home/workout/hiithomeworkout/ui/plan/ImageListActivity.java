/*
 * An Activity subclass with no behaviour of its own.
 */
package com.torrera.home.workout.hiithomeworkout.ui.plan;

import android.app.Activity;

public class ImageListActivity extends Activity {
}
