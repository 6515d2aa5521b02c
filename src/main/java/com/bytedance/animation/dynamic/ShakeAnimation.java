/*
 * Builds one keyframed float animator on a decoded property that swings from 0 to the config rest
 * value and back twice within one duration, with BaseAnimation's common settings.
 */
package com.bytedance.animation.dynamic;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.a.a.b.h.json.SessionData;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class ShakeAnimation extends BaseAnimation {
    public ShakeAnimation(View view, SessionData config) {
        super(view, config);
    }

    @Override
    List<ObjectAnimator> createAnimators() {
        // The five keyframes 0, rest, 0, rest, 0 split the duration evenly. With a 1000 ms
        // duration, each peak comes about every 500 ms.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, StringDecoder.decode(""),
                new float[]{0.0F, config.getRest(), 0.0F, config.getRest(), 0.0F}).setDuration((int) (config.getScore() * 1000.0));
        List<ObjectAnimator> list = new ArrayList<>();
        list.add(applyCommonSettings(rotation));
        return list;
    }
}
