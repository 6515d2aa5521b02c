/*
 * Exposes the 22 views of the fragment_step layout as public final fields and provides static ways
 * to inflate that layout or bind to a tree already inflated from it. Overloads lacking a component
 * argument fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which hand R.layout.fragment_step to the base class. The fields are filled only by the protected
 * constructor, which receives views a subclass has already located.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;
import com.torrera.home.workout.hiithomeworkout.widget.StepCountView;

public abstract class FragmentStepBinding extends ViewDataBinding {
  /**
   * Alongside the step counter views are three parallel groups, morning, lunch and dinner. Each
   * holds a switch, a time text view, an Edit text view and a weeks text view.
   */
  @NonNull
  public final GoTextView dinnerEdit;

  /**
   * The three switches and infoBtn are held as plain View, so only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View dinnerSwitch;

  @NonNull
  public final GoTextView dinnerTimeTv;

  @NonNull
  public final GoTextView dinnerWeeksTv;

  @NonNull
  public final GoTextView goalTv;

  @NonNull
  public final View infoBtn;

  @NonNull
  public final GoTextView stepUnitTv;

  @NonNull
  public final GoTextView lunchEdit;

  @NonNull
  public final View lunchSwitch;

  @NonNull
  public final GoTextView lunchTimeTv;

  @NonNull
  public final GoTextView lunchWeeksTv;

  @NonNull
  public final GoTextView metersTv;

  @NonNull
  public final GoTextView morningEdit;

  @NonNull
  public final View morningSwitch;

  @NonNull
  public final GoTextView morningTimeTv;

  @NonNull
  public final GoTextView morningWeeksTv;

  @NonNull
  public final FrameLayout setRoot;

  @NonNull
  public final GoTextView startBtn;

  @NonNull
  public final StepCountView stepCountView;

  @NonNull
  public final GoTextView stepTv;

  @NonNull
  public final GoTextView timeMinTv;

  @NonNull
  public final GoTextView titleTv;

  /**
   * Arguments must follow this order exactly. Nearly all are GoTextView, so a swap compiles and
   * only shows as text in the wrong places at run time.
   */
  protected FragmentStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView dinnerEdit, View dinnerSwitch, GoTextView dinnerTimeTv, GoTextView dinnerWeeksTv,
      GoTextView goalTv, View infoBtn, GoTextView stepUnitTv, GoTextView lunchEdit,
      View lunchSwitch, GoTextView lunchTimeTv, GoTextView lunchWeeksTv, GoTextView metersTv,
      GoTextView morningEdit, View morningSwitch, GoTextView morningTimeTv,
      GoTextView morningWeeksTv, FrameLayout setRoot, GoTextView startBtn,
      StepCountView stepCountView, GoTextView stepTv, GoTextView timeMinTv, GoTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dinnerEdit = dinnerEdit;
    this.dinnerSwitch = dinnerSwitch;
    this.dinnerTimeTv = dinnerTimeTv;
    this.dinnerWeeksTv = dinnerWeeksTv;
    this.goalTv = goalTv;
    this.infoBtn = infoBtn;
    this.stepUnitTv = stepUnitTv;
    this.lunchEdit = lunchEdit;
    this.lunchSwitch = lunchSwitch;
    this.lunchTimeTv = lunchTimeTv;
    this.lunchWeeksTv = lunchWeeksTv;
    this.metersTv = metersTv;
    this.morningEdit = morningEdit;
    this.morningSwitch = morningSwitch;
    this.morningTimeTv = morningTimeTv;
    this.morningWeeksTv = morningWeeksTv;
    this.setRoot = setRoot;
    this.startBtn = startBtn;
    this.stepCountView = stepCountView;
    this.stepTv = stepTv;
    this.timeMinTv = timeMinTv;
    this.titleTv = titleTv;
  }

  /**
   * A non-null root lends layout parameters to the new tree, and attachToRoot decides whether the
   * tree is also added to it.
   */
  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStepBinding>inflateInternal(inflater, R.layout.fragment_step, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching, so the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStepBinding>inflateInternal(inflater, R.layout.fragment_step, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating one.
   */
  public static FragmentStepBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStepBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind returns the base binding type; the cast narrows it to this class.
    return (FragmentStepBinding)bind(component, view, R.layout.fragment_step);
  }
}
