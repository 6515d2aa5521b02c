/*
 * Exposes the eight views of activity_step_over as public final fields: a normalRoot container, an
 * adWrapper frame, an icon view, a done button, and GoTextView texts for steps, meters, times and
 * a secondary line. It has no back button or top float view field. Callers get it through an
 * inflate or bind overload, all of which end in ViewDataBinding with this layout's id.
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

public abstract class ActivityStepOverBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adWrapper;

  @NonNull
  public final GoTextView doneBtn;

  @NonNull
  public final View iconView;

  @NonNull
  public final GoTextView secondaryText;

  @NonNull
  public final GoTextView metersText;

  @NonNull
  public final LinearLayout normalRoot;

  @NonNull
  public final GoTextView stepText;

  @NonNull
  public final GoTextView timesText;

  /**
   * Stores each view once in its final field, in the order the subclass passes them.
   */
  protected ActivityStepOverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adWrapper, GoTextView doneBtn, View iconView, GoTextView secondaryText,
      GoTextView metersText, LinearLayout normalRoot, GoTextView stepText, GoTextView timesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adWrapper = adWrapper;
    this.doneBtn = doneBtn;
    this.iconView = iconView;
    this.secondaryText = secondaryText;
    this.metersText = metersText;
    this.normalRoot = normalRoot;
    this.stepText = stepText;
    this.timesText = timesText;
  }

  @NonNull
  public static ActivityStepOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflater
    // also adds the view to it.
    return ViewDataBinding.<ActivityStepOverBinding>inflateInternal(inflater, R.layout.activity_step_over, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStepOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStepOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityStepOverBinding>inflateInternal(inflater, R.layout.activity_step_over, null, false, component);
  }

  public static ActivityStepOverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStepOverBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id so the library builds the binding that matches the view.
    return (ActivityStepOverBinding)bind(component, view, R.layout.activity_step_over);
  }
}
