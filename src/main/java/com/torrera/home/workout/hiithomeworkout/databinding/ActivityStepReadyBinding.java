/*
 * Holds the single CountText view of activity_step_ready in a public final field. Callers get it
 * through an inflate or bind overload that passes this layout's id to ViewDataBinding, and the
 * overloads without a component argument use DataBindingUtil's default component.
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
import com.torrera.home.workout.hiithomeworkout.widget.train.CountText;

public abstract class ActivityStepReadyBinding extends ViewDataBinding {
  @NonNull
  public final CountText countText;

  /**
   * The count text is the only view exposed, so the subclass passes exactly one view after the
   * parent's arguments.
   */
  protected ActivityStepReadyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountText countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
  }

  @NonNull
  public static ActivityStepReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStepReadyBinding>inflateInternal(inflater, R.layout.activity_step_ready, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and its root element's layout_ attributes
    // are not applied.
    return ViewDataBinding.<ActivityStepReadyBinding>inflateInternal(inflater, R.layout.activity_step_ready, null, false, component);
  }

  public static ActivityStepReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepReadyBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id so the library builds the binding that matches the view.
    return (ActivityStepReadyBinding)bind(component, view, R.layout.activity_step_ready);
  }
}
