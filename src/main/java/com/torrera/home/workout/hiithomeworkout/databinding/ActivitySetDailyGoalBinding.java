/*
 * Exposes the views of activity_set_daily_goal as public final fields, among them a RulerView and
 * several GoTextView instances, to code that gets the binding from an inflate or bind overload.
 * The overloads differ only in whether the caller supplies a parent, an attach flag and a
 * component. Those without a component take DataBindingUtil's default and defer to the deprecated
 * forms, which pass this layout's id to ViewDataBinding.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;
import com.torrera.home.workout.hiithomeworkout.widget.RulerView;

public abstract class ActivitySetDailyGoalBinding extends ViewDataBinding {
  @NonNull
  public final View backBtn;

  @NonNull
  public final GoTextView curGoalText;

  @NonNull
  public final RulerView rulerHeight;

  @NonNull
  public final GoTextView actionText;

  @NonNull
  public final GoTextView titleText;

  @NonNull
  public final View topFloatView;

  /**
   * Each field is assigned once from its argument, so it returns the same view object for the
   * binding's whole life.
   */
  protected ActivitySetDailyGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backBtn, GoTextView curGoalText, RulerView rulerHeight, GoTextView actionText,
      GoTextView titleText, View topFloatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.curGoalText = curGoalText;
    this.rulerHeight = rulerHeight;
    this.actionText = actionText;
    this.titleText = titleText;
    this.topFloatView = topFloatView;
  }

  @NonNull
  public static ActivitySetDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters and the
    // view stays detached.
    return ViewDataBinding.<ActivitySetDailyGoalBinding>inflateInternal(inflater, R.layout.activity_set_daily_goal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root element are not applied.
    return ViewDataBinding.<ActivitySetDailyGoalBinding>inflateInternal(inflater, R.layout.activity_set_daily_goal, null, false, component);
  }

  public static ActivitySetDailyGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDailyGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here tells the library which binding to build, so the view must come
    // from activity_set_daily_goal.
    return (ActivitySetDailyGoalBinding)bind(component, view, R.layout.activity_set_daily_goal);
  }
}
