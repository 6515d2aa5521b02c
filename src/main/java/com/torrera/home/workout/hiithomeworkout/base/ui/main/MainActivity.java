/*
 * Gives a screen built on XRProxyActivity a solid window background. The color is set inline in
 * onCreate from a decoded color string, once the superclass has run.
 */
package com.torrera.home.workout.hiithomeworkout.base.ui.main;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.base.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.base.ui.XRProxyActivity;

public class MainActivity extends XRProxyActivity {
    private Bundle savedInstanceState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        // Runs first, so any decor background the superclass sets in onCreate is replaced by the
        // color below.
        super.onCreate(savedInstanceState);
        int color = Color.parseColor(StringDecoder.decode(""));
        getWindow().getDecorView().setBackgroundColor(color);
    }

}
