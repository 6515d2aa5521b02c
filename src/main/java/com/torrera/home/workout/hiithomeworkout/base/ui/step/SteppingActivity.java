/*
 * Gives a screen built on XRProxyActivity a solid background. onCreate parses a decoded color
 * string inline, right after super.onCreate.
 */
package com.torrera.home.workout.hiithomeworkout.base.ui.step;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.base.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.base.ui.XRProxyActivity;

public class SteppingActivity extends XRProxyActivity {
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Runs before the color is set, so the color replaces any decor background the superclass
        // applied.
        super.onCreate(savedInstanceState);
        int color = Color.parseColor(StringDecoder.decode(""));
        getWindow().getDecorView().setBackgroundColor(color);
    }

}
