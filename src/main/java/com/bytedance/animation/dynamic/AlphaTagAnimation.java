/*
 * Sets a tag on the view from the config's sets value, then builds one float animator from 0 to 1
 * on a property named by StringDecoder.decode, with the shared settings applied by BaseAnimation.
 */
package com.bytedance.animation.dynamic;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import com.bytedance.a.a.b.h.json.SessionData;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class AlphaTagAnimation extends BaseAnimation {
    public AlphaTagAnimation(View view, SessionData config) {
        super(view, config);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    List<ObjectAnimator> createAnimators() {
        // The tag is written before the animator is built, during construction, under a resource
        // id that ResourceUtils resolves by name.
        view.setTag(ResourceUtils.getIdentifier(view.getContext(), StringDecoder.decode("")),
                config.getSets());
        // The duration works as in the other animations: the score times 1000, so a score of 2
        // gives 2000 ms.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{0.0F, 1}).setDuration((int) (config.getScore() * 1000.0));
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(applyCommonSettings(alpha));
        return list;
    }
}
