/*
 * Exposes the thirteen views of activity_start_step as public final fields. They are a back
 * button, a top float view, a title, a divider text, two LinearLayout containers named normalRoot
 * and adRoot, an adWrapper frame, and two groups of minus, add and goal or step texts, the second
 * group suffixed 2. Callers get the binding through an inflate or bind overload, each of which
 * ends in ViewDataBinding with this layout's id. The library's subclass sets every field through
 * the protected constructor before returning the binding.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public abstract class ActivityStartStepBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final FrameLayout adWrapper;

  @NonNull
  public final GoTextView addBtn;

  @NonNull
  public final GoTextView addBtn2;

  @NonNull
  public final View backBtn;

  @NonNull
  public final GoTextView dividerText;

  @NonNull
  public final GoTextView minusBtn;

  @NonNull
  public final GoTextView minusBtn2;

  @NonNull
  public final GoTextView normalGoalText;

  @NonNull
  public final LinearLayout normalRoot;

  @NonNull
  public final GoTextView stepText2;

  @NonNull
  public final GoTextView titleText;

  @NonNull
  public final View topFloatView;

  /**
   * The subclass must pass the views in exactly this parameter order. Eight of them share the
   * GoTextView type, so swapping two would still compile and would bind the wrong view.
   */
  protected ActivityStartStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adRoot, FrameLayout adWrapper, GoTextView addBtn, GoTextView addBtn2,
      View backBtn, GoTextView dividerText, GoTextView minusBtn, GoTextView minusBtn2,
      GoTextView normalGoalText, LinearLayout normalRoot, GoTextView stepText2, GoTextView titleText,
      View topFloatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRoot = adRoot;
    this.adWrapper = adWrapper;
    this.addBtn = addBtn;
    this.addBtn2 = addBtn2;
    this.backBtn = backBtn;
    this.dividerText = dividerText;
    this.minusBtn = minusBtn;
    this.minusBtn2 = minusBtn2;
    this.normalGoalText = normalGoalText;
    this.normalRoot = normalRoot;
    this.stepText2 = stepText2;
    this.titleText = titleText;
    this.topFloatView = topFloatView;
  }

  @NonNull
  public static ActivityStartStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, then defers to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartStepBinding>inflateInternal(inflater, R.layout.activity_start_step, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the layout_ attributes on its root
    // element are not applied.
    return ViewDataBinding.<ActivityStartStepBinding>inflateInternal(inflater, R.layout.activity_start_step, null, false, component);
  }

  public static ActivityStartStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id so the library builds the matching binding for the given view.
    return (ActivityStartStepBinding)bind(component, view, R.layout.activity_start_step);
  }
}
