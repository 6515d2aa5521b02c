/*
 * Gives callers typed access to the views of the activity_plan_list layout. A caller gets an
 * instance from an inflate or bind overload, then reaches the back button, RecyclerView, texts and
 * float views through public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and every bind overload ends in
 * ViewDataBinding.bind. The concrete subclass the library builds fills the fields through the
 * protected constructor, so they are set before any caller sees the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;

public abstract class ActivityPlanListBinding extends ViewDataBinding {
  @NonNull
  public final View backBtn;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView oboneifText;

  @NonNull
  public final View secondaryView;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View topFloatView;

  /**
   * Each view is stored once in a final field, so a binding keeps pointing at the same views for
   * its whole life; the field count goes straight to ViewDataBinding.
   */
  protected ActivityPlanListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backBtn, RecyclerView listView, TextView oboneifText, View secondaryView,
      TextView secondaryText, View topFloatView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.listView = listView;
    this.oboneifText = oboneifText;
    this.secondaryView = secondaryView;
    this.secondaryText = secondaryText;
    this.topFloatView = topFloatView;
  }

  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlanListBinding>inflateInternal(inflater, R.layout.activity_plan_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityPlanListBinding>inflateInternal(inflater, R.layout.activity_plan_list, null, false, component);
  }

  public static ActivityPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlanListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_plan_list, because this layout id decides which binding is
    // built for it before the cast.
    return (ActivityPlanListBinding)bind(component, view, R.layout.activity_plan_list);
  }
}
