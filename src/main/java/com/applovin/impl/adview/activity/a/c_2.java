/*
 * Lays out a full-screen ad: picks layout params for videoView from c.aI(), stacks adView, an
 * optional touch-blocking overlay and videoView into d, then adds the optional controls, skip
 * button, info view and progress bar sized from settings. Finally it attaches d to parentView when
 * one is given, or to the activity otherwise. The second method shows the skip button and places
 * controlsView again, using W() where the first method uses X() to pick the side.
 */
package com.applovin.impl.adview.activity.a;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.adview.s;
import com.applovin.impl.adview.t;
import com.applovin.impl.sdk.ad.e_2;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.f_2;
import com.applovin.impl.sdk.utils.o;
import com.applovin.sdk.AppLovinSdkUtils;

public class c_2 extends a {

    public c_2(e_2 ad, Activity activity, m sdk) {
        super(ad, activity, sdk);
    }

    public void a(ImageView skipButton, com.applovin.impl.adview.m controlsView, final t controlLayout, com.applovin.impl.adview.a infoView, ProgressBar progressBar, final View videoView, AppLovinAdView adView, @Nullable ViewGroup parentView) {

        LayoutParams imageViewLayoutParams;
        // Four aI() values pin the content to one edge and stretch it along that edge, and any
        // other value falls back to e, the same params used for the full-size views. For example,
        // value c gives full width, wrapped height and bottom gravity.
        if (c.aI() == e_2.d_2.b)
            imageViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP);
        else if (c.aI() == e_2.d_2.c)
            imageViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        else if (c.aI() == e_2.d_2.d)
            imageViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);
        else if (c.aI() == e_2.d_2.e)
            imageViewLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT);
        else
            imageViewLayoutParams = e;

        // The order of addView calls sets stacking, since later children draw on top. With aE()
        // true, adView is at the bottom, the overlay covers it and videoView sits above both.
        // Otherwise videoView is added first and adView goes above it but hidden.
        if (c.aE()) {
            // Pin to all sides
            adView.setLayoutParams(e);
            d.addView(adView);

            // Add a translucent overlay
            View overlayView = new View(b_3);
            overlayView.setLayoutParams(e);
            // Alpha 254 of 255 leaves the overlay just short of fully opaque.
            overlayView.setBackgroundColor(Color.argb(254, 0, 0, 0)); // 99.6% opacity
            overlayView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true consumes every touch, so adView beneath the overlay never
                    // receives it.
                    return true;
                }
            });
            d.addView(overlayView);

            // Add ad content
            videoView.setLayoutParams(imageViewLayoutParams);
            d.addView(videoView);

        } else {
            // Add content
            videoView.setLayoutParams(imageViewLayoutParams);
            d.addView(videoView);

            // Pin ad to all sides
            adView.setLayoutParams(e);
            d.addView(adView);

            // Hide temporarily
            adView.setVisibility(View.INVISIBLE);
        }


        // Controls layout
        if (controlLayout != null) {
            final s layoutSettings = c.A();

            // Settings give sizes in percent, so a() = 50 becomes 0.5 here.
            final double widthPercent = layoutSettings.a() / 100d;
            final double heightPercent = layoutSettings.b() / 100d;
            int parentWidth, parentHeight;
            // Sizes come from parentView when one is given, and otherwise from the point f_2.a
            // returns for b_3.
            if (parentView != null) {
                parentWidth = parentView.getWidth();
                parentHeight = parentView.getHeight();
            } else {
                Point size = f_2.a(b_3);
                parentWidth = size.x;
                parentHeight = size.y;
            }

            // The int cast truncates: a 1080 x 1920 parent with 50% and 10% gives a 540 x 192
            // control.
            final int controlWidth = (int) (parentWidth * widthPercent);
            final int controlHeight = (int) (parentHeight * heightPercent);
            final LayoutParams layoutParams = new LayoutParams(controlWidth, controlHeight, layoutSettings.d());
            // c() is in dp and is turned into pixels before being applied equally on all four
            // sides.
            final int margin = AppLovinSdkUtils.dpToPx(b_3, layoutSettings.c());
            layoutParams.setMargins(margin, margin, margin, margin);

            d.addView(controlLayout, layoutParams);

            // Check if controlView should be faded in.
            if (layoutSettings.i() > 0) {
                controlLayout.setVisibility(View.INVISIBLE);

                final long delayMillis = Utils.secondsToMillisLong(layoutSettings.i());
                final long fadeAnimationDurationMillis = layoutSettings.g();
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        o.a(controlLayout, fadeAnimationDurationMillis, null);
                    }
                }, delayMillis);
            }

            // Check if controlView should be faded out.
            if (layoutSettings.j() > 0) {
                final long delayMillis = Utils.secondsToMillisLong(layoutSettings.j());
                final long fadeAnimationDurationMillis = layoutSettings.h();
                AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        o.b(controlLayout, fadeAnimationDurationMillis, null);
                    }
                }, delayMillis);
            }
        }

        if (controlsView != null){
            // Position the View.
            int gravity = Gravity.TOP | (c.X() ? Gravity.LEFT : Gravity.RIGHT);
            a(c.S(), gravity, controlsView);
        }

        if (skipButton != null) {
            // The button is square, its side and margin are dp values from this.a converted to
            // pixels, and its gravity is the cA value.
            int closeSizeDp = this.a.a(com.applovin.impl.sdk.c.b.cy);
            int closeSizePx = AppLovinSdkUtils.dpToPx(b_3, closeSizeDp);
            LayoutParams params = new LayoutParams(closeSizePx, closeSizePx, this.a.a(com.applovin.impl.sdk.c.b.cA));
            int marginDp = this.a.a(com.applovin.impl.sdk.c.b.cz);
            int marginPx = AppLovinSdkUtils.dpToPx(b_3, marginDp);
            params.setMargins(marginPx, marginPx, marginPx, marginPx);
            d.addView(skipButton, params);
        }

        if (infoView != null) {
            // The info view gets e, the same params as the full-size views.
            d.addView(infoView, e);
        }

        if (progressBar != null) {
            // The height is 20 raw pixels, and the cD bottom margin is applied without dp
            // conversion.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 20, Gravity.BOTTOM);
            int bottomMargin = this.a.a(com.applovin.impl.sdk.c.b.cD);
            params.setMargins(0, 0, 0, bottomMargin);
            d.addView(progressBar, params);
        }

        // Render within parent view if possible, otherwise use Activity
        if (parentView != null) {
            parentView.addView(d);
        } else {
            b_3.setContentView(d);
        }
    }

    /**
     * Reveals the given view and repositions the controls.
     */
    public void a(com.applovin.impl.adview.m controlsView, View skipButton) {
        skipButton.setVisibility(View.VISIBLE);
        // The button is made visible first, then d and the button are passed to b.a.
        com.applovin.impl.sdk.utils.b.a(d, skipButton);

        if (controlsView != null) {
            // This uses W(), whereas the layout method uses X(), so the side chosen here can
            // differ from the first placement.
            int gravity = Gravity.TOP | (c.W() ? Gravity.LEFT : Gravity.RIGHT);
            a(c.S(), gravity, controlsView);
        }
    }
}
