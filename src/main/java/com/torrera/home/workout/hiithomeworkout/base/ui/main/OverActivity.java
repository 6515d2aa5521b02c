/*
 * Sets the decor view of a screen built on XRProxyActivity to a parsed, decoded color. onCreate
 * does this through processLaunch, right after the superclass setup finishes.
 */
package com.torrera.home.workout.hiithomeworkout.base.ui.main;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.base.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.base.ui.XRProxyActivity;

public class OverActivity extends XRProxyActivity {
    private Bundle savedInstanceState;

    /**
     * Protected, so a subclass may override it and change what onCreate does after super.onCreate.
     */
    protected void processLaunch(Bundle bundle) {
        int color = Color.parseColor(StringDecoder.decode(""));
        getWindow().getDecorView().setBackgroundColor(color);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the window is set up before the background is applied.
        processLaunch(savedInstanceState);
    }

}
