/*
 * Builds one keyframed animator on a decoded property that moves 0, +20 dp, 0, −20 dp, 0 within
 * one duration, with BaseAnimation's common settings.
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

public class WobbleAnimation extends BaseAnimation {
    public WobbleAnimation(View view, SessionData config) {
        super(view, config);
    }

    @Override
    List<ObjectAnimator> createAnimators() {
        // The 20 dp amplitude is fixed and converted to pixels through CacheContext. Only the
        // timing comes from the config, and on a density-3 screen the swing is ±60 px.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{0.0F, DisplayUtil.dpToPx(CacheContext.getContext(), 20.0F), 0.0F,-DisplayUtil.dpToPx(CacheContext.getContext(), 20.0F) ,0.0F}).setDuration((int) (config.getScore() * 1000.0));
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(applyCommonSettings(translationX));
        return list;
    }
}
