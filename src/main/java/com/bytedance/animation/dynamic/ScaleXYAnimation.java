/*
 * Tags the view with the config tag, then builds two animators on two decoded properties. Both
 * start at 1.0; one ends at the config distance and the other at the config calories. They share
 * one duration and both go through applyCommonSettings.
 */
package com.bytedance.animation.dynamic;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.a.a.b.h.json.SessionData;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ScaleXYAnimation extends BaseAnimation {

    public ScaleXYAnimation(View view, SessionData config) {
        super(view, config);
    }

    @Override
    List<ObjectAnimator> createAnimators() {
        view.setTag(ResourceUtils.getIdentifier(view.getContext(), StringDecoder.decode("")),
                config.getTag());
        // With a distance of 1.2, this property goes from 1.0 to 1.2. The double is narrowed to
        // float.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{1.0F, (float) config.getDistance()}).setDuration((int) (config.getScore() * 1000.0));
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{1.0F, (float) config.getCalories()}).setDuration((int) (config.getScore() * 1000.0));
        List<ObjectAnimator> list = new ArrayList<>();
        // Both animators get the same delay, repeat and interpolator, and each gets its own
        // visibility listener, so they run in step when started together.
        list.add(applyCommonSettings(scaleX));
        list.add(applyCommonSettings(scaleY));
        return list;
    }
}
