/*
 * Builds two animators on two decoded properties. Each starts at a dp offset from the config,
 * converted to pixels, and returns to 0: the warmup value for the first and the cooldown value for
 * the second. Both share the score duration and the common settings.
 */
package com.bytedance.animation.dynamic;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.a.a.b.CacheContext;
import com.bytedance.display.util.DisplayUtil;
import com.bytedance.a.a.b.h.json.SessionData;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class SlideAnimation extends BaseAnimation {
    public SlideAnimation(View view, SessionData config) {
        super(view, config);
    }

    @Override
    List<ObjectAnimator> createAnimators() {
        // The dp values are converted with the application context from CacheContext, not the
        // view's context. A warmup of 10 dp on a density-2 screen starts at 20 px.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{DisplayUtil.dpToPx(CacheContext.getContext(), config.getWarmup()), 0.0F}).setDuration((int) (config.getScore() * 1000.0));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{DisplayUtil.dpToPx(CacheContext.getContext(), config.getCooldown()), 0.0F}).setDuration((int) (config.getScore() * 1000.0));
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(applyCommonSettings(translationX));
        // Both animators share one duration and delay, so the two offsets reach 0 at the same
        // moment.
        list.add(applyCommonSettings(translationY));
        return list;
    }
}
