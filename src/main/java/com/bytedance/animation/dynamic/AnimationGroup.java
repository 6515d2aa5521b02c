/*
 * Turns a list of configs into animations on one view through the factory, keeping only non-null
 * results, and starts or stops them all together.
 */
package com.bytedance.animation.dynamic;

import android.view.View;

import com.bytedance.a.a.b.h.json.SessionData;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.StoppableAnimation;

import java.util.ArrayList;
import java.util.List;

public class AnimationGroup implements StoppableAnimation {
    /**
     * This list holds only the animations the factory could build, in the order of the config
     * list.
     */
    List<BaseAnimation> animations = new ArrayList<>();

    public AnimationGroup(View view, List<SessionData> configList) {
        for (SessionData c : configList) {
            BaseAnimation animation = AnimationFactory.getInstance().createAnimation(view, c);
            if (animation != null) {
                animations.add(animation);
            }
        }
    }

    /**
     * Each start is wrapped separately so that an exception in one animation does not keep the
     * later ones from starting.
     */
    public void startAll() {
        for (BaseAnimation a : animations) {
            try {
                a.start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * As in startAll, a failure while stopping one animation is swallowed and the rest are still
     * stopped.
     */
    @Override
    public void stop() {
        for (BaseAnimation a : animations) {
            try {
                a.stop();
            } catch (Exception e) {
            }
        }
    }
}
