/*
 * Holds the base for every dynamic view animation. The constructor stores the view and config and
 * then calls the subclass's createAnimators, which usually passes each animator through
 * applyCommonSettings. That method sets delay, repeat count, repeat mode and interpolator from the
 * config, plus a one-shot listener that makes the view visible. start runs the animators. When the
 * config ratio is positive, each repeat pauses the animator and schedules a RepeatResumeTask to
 * resume it later. stop cancels the animators and any pending resume tasks.
 */
package com.bytedance.animation.dynamic;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.a.a.b.a.a.CacheServices;
import com.bytedance.a.a.b.h.json.SessionData;
import com.bytedance.threadpool.ThreadPoolManager;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.StoppableAnimation;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

abstract public class BaseAnimation implements StoppableAnimation {
    public View view;
    SessionData config;
    /**
     * Holds pending resume tasks so that stop can cancel them. A task removes its own future once
     * it has posted the resume.
     */
    private Set<ScheduledFuture<?>> futures;
    public List<ObjectAnimator> animators;

    /**
     * view and config must be assigned before createAnimators runs, because subclasses read them
     * there. Fields declared in subclasses are not yet initialized at this point.
     */
    public BaseAnimation(View view, SessionData config) {
        this.view = view;
        this.config = config;
        futures = new HashSet<>();
        animators = createAnimators();
    }

    abstract List<ObjectAnimator> createAnimators();

    /**
     * Cancels each animator and removes its update listeners, then cancels every pending resume,
     * interrupting it if it is already running.
     */
    @Override
    public void stop() {
        if (animators == null) {
            return;
        }
        for (ObjectAnimator animator : animators) {
            animator.cancel();
            animator.removeAllUpdateListeners();
        }
        for (ScheduledFuture<?> future : futures) {
            future.cancel(true);
        }
    }

    public void start() {
        // For these two titles the view starts hidden. It is shown by the update listener from
        // applyCommonSettings once play time passes zero, which is after any start delay.
        if (StringDecoder.decode("").equals(config.getTitle())
                || StringDecoder.decode("").equals(config.getTitle())) {
            view.setVisibility(View.INVISIBLE);
        }
        if (animators == null) {
            return;
        }
        for (ObjectAnimator a : animators) {
            a.start();
            // The repeat listener is added only when the ratio is positive and the platform
            // supports pause and resume, which arrived in KitKat.
            if (config.getRatio() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                a.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator arg0) {
                        // 每次重复时暂停，间隔后再恢复
                        a.pause();
                        RepeatResumeTask c = new RepeatResumeTask(a);
                        // The pause length is the ratio in seconds, so a ratio of 0.5 pauses each
                        // repeat for 500 ms before RepeatResumeTask resumes the animator.
                        ScheduledFuture<?> future = ThreadPoolManager.getScheduledPool().schedule(c, (long) (config.getRatio() * 1000.0), TimeUnit.MILLISECONDS);
                        c.setFuture(future);
                        futures.add(future);
                    }
                });
            }
        }
    }

    /**
     * Runs on the scheduled pool after the pause delay. It hands the resume to the host handler
     * instead of touching the animator on the pool thread.
     */
    public class RepeatResumeTask implements Runnable {
        ObjectAnimator animator;
        ScheduledFuture<?> future;

        RepeatResumeTask(ObjectAnimator a) {
            animator = a;
        }

        public void setFuture(ScheduledFuture<?> f) {
            future = f;
        }

        @Override
        public void run() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return;
            }
            // If no host config is available, nothing is posted, the animator stays paused and the
            // future stays in the set until stop.
            if (CacheServices.getInstance().getHostConfig() != null) {
                CacheServices.getInstance().getHostConfig().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        animator.resume();
                    }
                });
                if (future != null) {
                    futures.remove(future);
                }
            }
        }
    }

    /*
     * 基本动画的设置
     */
    ObjectAnimator applyCommonSettings(ObjectAnimator animator) {
        // The start delay is the config duration in seconds, so a duration of 2 gives 2000 ms
        // before the first frame.
        animator.setStartDelay((long) (config.getDuration() * 1000.0));
        /**
         *设置动画的次数，小于等于0时为无限循环
         */
        if (config.getLevel() > 0) {
            // The level counts total plays. A level of 3 gives a repeat count of 2, and zero or
            // less loops forever.
            animator.setRepeatCount(config.getLevel() - 1);
        } else {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // A summary equal to the first decoded string leaves the repeat mode at the animator's
        // default.
        if (!StringDecoder.decode("").equals(config.getSummary())) {
            if (StringDecoder.decode("").equals(config.getSummary())
                    || StringDecoder.decode("").equals(config.getSummary())) {
                animator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }
        }
        // The first branch tests the subtitle and the later ones test the summary. Anything
        // unmatched falls back to linear.
        if (StringDecoder.decode("").equals(config.getSubtitle())) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (StringDecoder.decode("").equals(config.getSummary())) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else if (StringDecoder.decode("").equals(config.getSummary())) {
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            //linear
            animator.setInterpolator(new LinearInterpolator());
        }
        // The first frame with positive play time makes the view visible. Removing all update
        // listeners makes this run once, and it also removes any other update listener on this
        // animator.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getCurrentPlayTime() > 0) {
                    view.setVisibility(View.VISIBLE);
                    animator.removeAllUpdateListeners();
                }
            }
        });
        return animator;
    }
}
