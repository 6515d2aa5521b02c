/*
 * A custom View that draws a rounded track, whose fill blends between two colors, and an oval
 * thumb that slides from left to right as a ValueAnimator counts from 0 to 100. Callers start it
 * through startAnim, which stores the host Activity and an optional hand view. Each animation
 * update writes mProgress and requests a redraw. onDraw then reads mProgress to pick the track
 * color and the thumb position, and shifts the hand view along with the thumb. After each run the
 * thumb snaps back and mCount grows; the third finished run closes the Activity.
 */
package com.torrera.home.workout.hiithomeworkout.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.lib.base.DensityUtilsKt;

@Keep
public final class SwitchView
  extends View
{
  private final String START_COLOR = StringDecoder.decode("");
  private final String END_COLOR = StringDecoder.decode("");
  private Activity mActivity;
  private Paint mBgPaint;
  private int mCount;
  private View mHandView;
  private int mLastProgress;
  private int mProgress;
  private Paint mProgressPaint;
  private ValueAnimator mValueAnim;
  
  public SwitchView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // The paints are created here so that they exist before the first onDraw.
    initVariable();
  }
  
  /**
   * Maps a 0–1 ratio to a packed color int by blending START_COLOR toward END_COLOR.
   */
  private final int caculateColor(float ratio)
  {
    return Color.parseColor(caculateColor(this.START_COLOR, this.END_COLOR, ratio));
  }
  
  /**
   * Interpolates each two-digit hex channel of the two colors by the given fraction.
   */
  private final String caculateColor(String startColor, String endColor, float fraction)
  {
    // Each color string is read as one leading character followed by four two-digit hex channels
    // at offsets 1, 3, 5 and 7. A string with a different layout throws from substring or
    // parseInt.
    String part = startColor.substring(1, 3);
    int startAlpha = Integer.parseInt(part, 16);
    part = startColor.substring(3, 5);
    int startRed = Integer.parseInt(part, 16);
    part = startColor.substring(5, 7);
    int startGreen = Integer.parseInt(part, 16);
    part = startColor.substring(7);
    int startBlue = Integer.parseInt(part, 16);
    part = endColor.substring(1, 3);
    int endAlpha = Integer.parseInt(part, 16);
    part = endColor.substring(3, 5);
    int endRed = Integer.parseInt(part, 16);
    part = endColor.substring(5, 7);
    int endGreen = Integer.parseInt(part, 16);
    part = endColor.substring(7);
    int endBlue = Integer.parseInt(part, 16);
    StringBuilder builder = new StringBuilder();
    builder.append(StringDecoder.decode(""));
    // Each channel is computed as start + (end − start) × fraction and truncated. For example,
    // start 0x20 (32), end 0xA0 (160) and fraction 0.5 give 96, which is written as "60".
    builder.append(getHexString((int)((endAlpha - startAlpha) * fraction + startAlpha)));
    builder.append(getHexString((int)((endRed - startRed) * fraction + startRed)));
    builder.append(getHexString((int)((endGreen - startGreen) * fraction + startGreen)));
    builder.append(getHexString((int)((endBlue - startBlue) * fraction + startBlue)));
    return builder.toString();
  }
  
  private final void drawBg(Canvas canvas)
  {
    Context context = getContext();
    int radius = DensityUtilsKt.dpToPx(context, 10.0F);
    RectF rect = new RectF(0.0F, 0.0F, getWidth(), getHeight());
    if (mBgPaint != null) {
      mBgPaint.setColor(caculateColor(mProgress / 100.0F));
    }
    float cornerRadius = radius;
    canvas.drawRoundRect(rect, cornerRadius, cornerRadius, mBgPaint);
  }
  
  private final void drawSwitch(Canvas canvas)
  {
    Context context = getContext();
    int margin = DensityUtilsKt.dpToPx(context, 2.0F);
    context = getContext();
    int thumbRadius = DensityUtilsKt.dpToPx(context, 8.0F);
    float marginF = margin;
    float thumbRadiusF = thumbRadius;
    // The thumb travels across the width minus both margins and its diameter. For example, with
    // width 100 px, margin 4 px and radius 16 px, the travel is 60 px. At progress 50 the left
    // edge is 30 + 4 = 34, and the hand view is shifted by 30.
    float left = (getWidth() - margin - thumbRadius * 2 - margin) * mProgress / 100.0F + marginF;
    relayoutHandView(left - marginF);
    // The oval is 2 × radius wide and spans the height minus both margins, so it is round only
    // when the height equals the diameter plus both margins.
    RectF rect = new RectF(left, marginF, thumbRadiusF * 2.0F + left, getHeight() - marginF);
    canvas.drawOval(rect, mProgressPaint);
  }
  
  private final String getHexString(int value)
  {
    String hex = Integer.toHexString(value);
    if (hex.length() == 1)
    {
      // Pads single-digit channels, so 10 becomes "0a", which keeps each channel at two
      // characters.
      hex = "0" + hex;
    }
    return hex;
  }
  
  private final void initVariable()
  {
    mBgPaint = new Paint();
    mBgPaint.setAntiAlias(true);
    mBgPaint.setStyle(Paint.Style.FILL);
    mBgPaint.setColor(Color.parseColor(START_COLOR));
    mProgressPaint = new Paint();
    mProgressPaint.setAntiAlias(true);
    mProgressPaint.setStyle(Paint.Style.FILL);
    mProgressPaint.setColor(Color.parseColor(StringDecoder.decode("")));
  }
  
  private final void relayoutHandView(float offset)
  {
    if (mHandView != null) {
      mHandView.setTranslationX(offset);
    }
  }
  
  @Override
  protected void onDraw(Canvas canvas)
  {
    drawBg(canvas);
    drawSwitch(canvas);
  }
  
  public final void startAnim(Activity activity, View view)
  {
    mActivity = activity;
    mHandView = view;
    mValueAnim = ValueAnimator.ofInt(new int[] { 0, 100 });
    if (mValueAnim != null) {
      mValueAnim.setDuration(1000L);
    }
    if (mValueAnim != null) {
      mValueAnim.setStartDelay(1000L);
    }
    if (mValueAnim != null) {
      mValueAnim.setInterpolator(new LinearInterpolator());
    }
    if (mValueAnim != null) {
      mValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
      {
        @Override
        public void onAnimationUpdate(ValueAnimator animation)
        {
          int progress = Integer.parseInt(animation.getAnimatedValue().toString());
          // The animator fires on every frame, but the int value often repeats between frames.
          // Skipping repeats avoids redundant redraws.
          if (progress == SwitchView.this.mLastProgress) {
            return;
          }
          SwitchView.this.mProgress = progress;
          SwitchView.this.mLastProgress = SwitchView.this.mProgress;
          SwitchView.this.postInvalidate();
        }
      });
    }
    if (mValueAnim != null) {
      mValueAnim.addListener(new AnimatorListenerAdapter()
      {
        @Override
        public void onAnimationEnd(Animator animation)
        {
          // mProgress is reset before stopAnim, so the redraw shows the thumb back at the start.
          SwitchView.this.mProgress = 0;
          SwitchView.this.postInvalidate();
          SwitchView.this.stopAnim();
          // mCount is never reset, so it counts finished runs over the whole life of this view.
          SwitchView.this.mCount = SwitchView.this.mCount + 1;
          // Replay the animation until it has run three times, then close the screen
          if (SwitchView.this.mCount >= 3)
          {
            Activity hostActivity = SwitchView.this.mActivity;
            if (hostActivity != null) {
              hostActivity.finish();
            }
          }
          else
          {
            // Each replay builds a new animator in startAnim, so listeners from the previous run
            // are not reused.
            SwitchView.this.startAnim(SwitchView.this.mActivity, SwitchView.this.mHandView);
          }
        }
      });
    }
    if (mValueAnim != null) {
      mValueAnim.start();
    }
  }
  
  public final void stopAnim()
  {
    if (mValueAnim != null) {
      // Only the update listeners are removed. The end listener stays on the paused animator.
      mValueAnim.removeAllUpdateListeners();
    }
    if (mValueAnim != null) {
      mValueAnim.pause();
    }
  }
}
