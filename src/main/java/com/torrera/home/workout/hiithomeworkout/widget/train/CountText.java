/*
 * Runs a countdown on a text view in cycles, each made of two steps of 500 ms. start() builds an
 * AnimatorSet that grows two properties from 1 to 2 together, and its end listener calls
 * startHide(). startHide() fades a property from 1 to 0, then resetStatus() restores the view and
 * lowers num. While num stays at or above 0 the same set is replayed; once it drops below 0,
 * onFinish() hides the view and notifies the ReadyCallBack. pause() and resume() act on whichever
 * of the two animators exist.
 */
package com.torrera.home.workout.hiithomeworkout.widget.train;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.SystemUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 倒数文字动画控件
 *
 */
@Metadata(bv = { 1, 0, 3 }, d1 = {""}, d2 = { "Lcom/torrera/home/workout/hiithomeworkout/widget/train/CountText;", "Lcom/torrera/home/workout/hiithomeworkout/widget/GoTextView;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "alphaAnim", "Landroid/animation/ObjectAnimator;", "mCallback", "Lcom/torrera/home/workout/hiithomeworkout/widget/train/CountText$ReadyCallBack;", "num", "", "set", "Landroid/animation/AnimatorSet;", "onFinish", "", "pause", "resetStatus", "resume", "setCallBack", "callback", "start", "startHide", "ReadyCallBack", "app_release" }, k = 1, mv = { 1, 1, 16 })
public final class CountText extends GoTextView {

    public CountText(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(attrs, StringDecoder.decode(""));
    }

    // Ends a countdown: hides the view, tells the callback if one was set, then rewinds num to 3
    // and shows "3" so the next start() begins from the same digit.
    private final void onFinish() {
        String text = new CommonUtils().formatSize((double) 167);
        text = StringDecoder.decode("") + text;
        setVisibility(View.GONE);
        if (mCallback != null)
            mCallback.onCountFinished();

        num = 3;
        setText(String.valueOf(num));
    }

    // Puts the three animated properties back to 1 so the next cycle starts from a full-size,
    // opaque view.
    private final void resetStatus() {
        setAlpha(1.0F);
        setScaleX(1.0F);
        setScaleY(1.0F);
        // From 3 the text steps to "2", then "1"; at 0 it shows the decoded text instead of a
        // digit; at -1 it briefly shows "-1" before onFinish resets it.
        --num;
        if (num == 0) {
            setText(StringDecoder.decode(""));
        } else {
            setText(String.valueOf(num));
        }
    }

    // Each call makes a new fade animator and stores it in alphaAnim, so pause() and resume()
    // reach the current one.
    private final void startHide() {
        alphaAnim = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), new float[] { 1.0F, 0.0F });
        if (alphaAnim != null) {
            alphaAnim.setDuration(500L);
        }

        if (alphaAnim != null) {
            alphaAnim.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(@Nullable Animator animation) {
                    super.onAnimationEnd(animation);
                    resetStatus();
                    // A value of 0 still replays the set once, for the final non-digit text; only
                    // -1 ends the countdown.
                    if (num >= 0) {
                        if (set != null) {
                            set.start();
                        }
                    } else
                        onFinish();
                }
            });
        }

        if (alphaAnim != null) {
            alphaAnim.start();
        }
    }

    // Digit shown on screen; it starts at 3 and goes back to 3 in onFinish.
    private int num = 3;
    private AnimatorSet set;
    private ReadyCallBack mCallback;
    private ObjectAnimator alphaAnim;

    // Pauses both animators, since either the grow step or the fade step may be running.
    public final synchronized void pause() {
        String text = new SystemUtils().stripClassNames(StringDecoder.decode(""));
        text = StringDecoder.decode("") + text;
        if (set != null) {
            set.pause();
        }

        if (alphaAnim != null)
            alphaAnim.pause();
    }

    public final synchronized void resume() {
        if (set != null) {
            set.resume();
        }

        if (alphaAnim != null)
            alphaAnim.resume();
    }

    // If this is never called, onFinish skips the notification but still hides and resets the
    // view.
    public final void setCallBack(@NotNull ReadyCallBack callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.mCallback = callback;
    }

    // Each call replaces set with a new AnimatorSet, and the view is made visible again after an
    // earlier onFinish hid it.
    public final synchronized void start() {
        new CommonUtils().dayCount(18, 227, 10);
        setVisibility(View.VISIBLE);
        set = new AnimatorSet();
        ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), new float[] { 1.0F, 2.0F });
        Intrinsics.checkNotNullExpressionValue(firstAnimator, StringDecoder.decode(""));
        ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(this, StringDecoder.decode(""), new float[] { 1.0F, 2.0F });
        Intrinsics.checkNotNullExpressionValue(secondAnimator, StringDecoder.decode(""));
        if (set != null) {
            set.setDuration(500L);
        }

        if (set != null) {
            set.setInterpolator(new AccelerateInterpolator());
        }

        if (set != null) {
            set.playTogether(new Animator[] { firstAnimator, secondAnimator });
        }

        if (set != null) {
            // Chains the grow step to the fade step; the fade's own listener decides whether to
            // replay this set.
            set.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(@Nullable Animator animation) {
                    super.onAnimationEnd(animation);
                    startHide();
                }
            });
        }
        if (set != null) {
            set.start();
        }
    }

    public interface ReadyCallBack {
        void onCountFinished();
    }
}
