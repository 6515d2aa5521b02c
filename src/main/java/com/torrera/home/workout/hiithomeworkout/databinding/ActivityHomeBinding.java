/*
 * Declares the typed handles of the home layout: the page pager and the four tab labels. The
 * static inflate and bind overloads all end in ViewDataBinding with the activity_home layout id.
 * The shorter overloads fill in DataBindingUtil's default component.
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
import androidx.viewpager.widget.ViewPager;

import com.torrera.home.workout.hiithomeworkout.R;

/**
 * Binding for activity_home: the tab pages and the four tabs of the bottom bar.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Named after the view id R.id.tabCouse, which ActivityHomeBindingImpl's id table also uses.
   */
  @NonNull
  public final TextView tabCouse;

  @NonNull
  public final TextView tabHistory;

  @NonNull
  public final TextView tabSettings;

  @NonNull
  public final TextView tabStep;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The fields are set by parameter position, so a caller must pass the views in exactly this
   * order.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabCouse, TextView tabHistory, TextView tabSettings, TextView tabStep,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabCouse = tabCouse;
    this.tabHistory = tabHistory;
    this.tabSettings = tabSettings;
    this.tabStep = tabStep;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    // view must be the root of an activity_home layout; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
