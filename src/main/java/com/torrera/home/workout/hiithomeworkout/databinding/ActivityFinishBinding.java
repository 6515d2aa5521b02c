/*
 * Declares the typed view handles of the finish screen layout and the static ways to get them:
 * inflating the layout afresh, or binding a view already inflated from it. Each overload ends in
 * ViewDataBinding with the activity_finish layout id. The overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrera.home.workout.hiithomeworkout.R;

/**
 * Binding for activity_finish: plan and day, exercise count, minutes, kcal, and the pager of the
 * exercises done with its dots.
 */
public abstract class ActivityFinishBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once by the constructor from the views the subclass found.
   */
  @NonNull
  public final TextView calorieTv;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final TextView shareBtn;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ActivityFinishBindingImpl passes 0. The views must come in this parameter order, since they
   * are stored by position.
   */
  protected ActivityFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView calorieTv, TextView headerTv, LinearLayout pointContainer, TextView shareBtn,
      TextView tipsTv, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calorieTv = calorieTv;
    this.headerTv = headerTv;
    this.pointContainer = pointContainer;
    this.shareBtn = shareBtn;
    this.tipsTv = tipsTv;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. The layout joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFinishBinding>inflateInternal(inflater, R.layout.activity_finish, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFinishBinding>inflateInternal(inflater, R.layout.activity_finish, null, false, component);
  }

  public static ActivityFinishBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_finish layout; the result is cast to this
    // type on that assumption.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFinishBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFinishBinding)bind(component, view, R.layout.activity_finish);
  }
}
