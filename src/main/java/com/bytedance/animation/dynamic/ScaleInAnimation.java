/*
 * Builds one float animator that grows a decoded view property from 0.2 to 1 over the config's
 * score in seconds, with BaseAnimation's common settings.
 */
package com.bytedance.animation.dynamic;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.a.a.b.h.json.SessionData;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ScaleInAnimation extends BaseAnimation {

    public ScaleInAnimation(View v, SessionData c) {
        super(v,c);
    }

    @Override
    List<ObjectAnimator> createAnimators() {
        // The start value is fixed at 0.2 instead of 0, and only the duration comes from the
        // config.
        ObjectAnimator scale = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{0.2F, 1}).setDuration((int) (config.getScore() * 1000.0));
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(applyCommonSettings(scale));
        return list;
    }
}
