/*
 * Maps a SessionData config to a concrete BaseAnimation subclass by comparing its title against a
 * fixed series of decoded strings. Before choosing, it turns off child clipping on the view's
 * parent and grandparent. Callers reach it through a lazily created singleton, and an unknown
 * title or a null config yields null.
 */
package com.bytedance.animation.dynamic;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.a.a.b.h.json.SessionData;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * 动画的工厂类
 */
public class AnimationFactory {
    private AnimationFactory() {
    }

    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully built
     * instance to every thread.
     */
    private static volatile AnimationFactory instance;

    public static AnimationFactory getInstance() {
        if (instance == null) {
            synchronized (AnimationFactory.class) {
                if (instance == null) {
                    instance = new AnimationFactory();
                }
            }
        }
        return instance;
    }

    public BaseAnimation createAnimation(View view, SessionData config) {
        if (config == null) {
            return null;
        }
        // Turning off clipping on the parent and grandparent lets scaled, moved or rotated views
        // draw outside their parents' bounds. This happens even when no title matches and null is
        // returned.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }
        if (view.getParent() != null && view.getParent().getParent() != null) {
            ((ViewGroup) (view.getParent().getParent())).setClipChildren(false);
        }
        // The first matching title wins. A title that matches none of the branches falls through
        // to null, and AnimationGroup drops that config.
        if (StringDecoder.decode("").equals(config.getTitle())) {
            return new ScaleXYAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getTitle())) {
            return new SlideAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getTitle())) {
            return new AlphaFadeAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getTitle())) {
            return new FadeInAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getTitle())) {
            return new WobbleAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getTitle())) {
            return new AlphaTagAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getTitle())) {
            return new ShakeAnimation(view, config);
        } else if (StringDecoder.decode("").equals(config.getTitle())) {
            return new ScaleInAnimation(view, config);
        }
        return null;
    }
}
