/*
 * Abstract binding for the pause bar layout, holding the resume and finish TextViews. Its static
 * inflate and bind overloads all end in data binding's generic inflateInternal or bind with the
 * layout id, and those return the layout's generated binding, IncludeStepPauseBindingImpl. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;

/**
 * Binding for include_step_pause, the bar shown while a walk is paused: resume or finish.
 */
public abstract class IncludeStepPauseBinding extends ViewDataBinding {
  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final TextView resumeBtn;

  protected IncludeStepPauseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView finishBtn, TextView resumeBtn) {
    // _localFieldCount is the number of observable fields the subclass watches; the impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.finishBtn = finishBtn;
    this.resumeBtn = resumeBtn;
  }

  @NonNull
  public static IncludeStepPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStepPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeStepPauseBinding>inflateInternal(inflater, R.layout.include_step_pause, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStepPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStepPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, and its layout
    // params are not resolved against a parent.
    return ViewDataBinding.<IncludeStepPauseBinding>inflateInternal(inflater, R.layout.include_step_pause, null, false, component);
  }

  public static IncludeStepPauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStepPauseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class that bind creates for the view, and the result is
    // narrowed to this type.
    return (IncludeStepPauseBinding)bind(component, view, R.layout.include_step_pause);
  }
}
