/*
 * Exposes the views of the fragment_history layout as public final fields and supplies static
 * entry points that either inflate that layout or attach to a tree already inflated from it. Every
 * overload without a component argument looks up DataBindingUtil's default component and forwards
 * to its deprecated twin, which passes R.layout.fragment_history to the base class. The fields get
 * their values only through the protected constructor, which a subclass calls with views it has
 * already located.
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
import com.torrera.home.workout.hiithomeworkout.widget.curve.HistoryView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  /**
   * The views form a totals block plus two parallel groups, time and calorie. Each group has a
   * HistoryView, a Last and a Next FrameLayout, and a month text view, and all are assigned once
   * in the constructor.
   */
  @NonNull
  public final GoTextView totalDaysTv;

  @NonNull
  public final HistoryView calorieHistory;

  @NonNull
  public final FrameLayout calorieLast;

  @NonNull
  public final GoTextView calorieMonthTv;

  @NonNull
  public final FrameLayout calorieNext;

  @NonNull
  public final GoTextView totalUnitTv;

  @NonNull
  public final GoTextView totalTimeTv;

  @NonNull
  public final HistoryView timeHistory;

  @NonNull
  public final FrameLayout timeLast;

  @NonNull
  public final GoTextView timeMonthTv;

  @NonNull
  public final FrameLayout timeNext;

  @NonNull
  public final GoTextView totalTitleTv;

  @NonNull
  public final GoTextView totalCaloriesTv;

  @NonNull
  public final LinearLayout totalRoot;

  /**
   * Views are taken by position, so a caller must keep this exact order; swapping neighbours of
   * the same type, such as the several GoTextViews, gives no compile error. _localFieldCount goes
   * to the base class as the number of observed fields.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView totalDaysTv, HistoryView calorieHistory, FrameLayout calorieLast,
      GoTextView calorieMonthTv, FrameLayout calorieNext, GoTextView totalUnitTv,
      GoTextView totalTimeTv, HistoryView timeHistory, FrameLayout timeLast,
      GoTextView timeMonthTv, FrameLayout timeNext, GoTextView totalTitleTv,
      GoTextView totalCaloriesTv, LinearLayout totalRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalDaysTv = totalDaysTv;
    this.calorieHistory = calorieHistory;
    this.calorieLast = calorieLast;
    this.calorieMonthTv = calorieMonthTv;
    this.calorieNext = calorieNext;
    this.totalUnitTv = totalUnitTv;
    this.totalTimeTv = totalTimeTv;
    this.timeHistory = timeHistory;
    this.timeLast = timeLast;
    this.timeMonthTv = timeMonthTv;
    this.timeNext = timeNext;
    this.totalTitleTv = totalTitleTv;
    this.totalCaloriesTv = totalCaloriesTv;
    this.totalRoot = totalRoot;
  }

  /**
   * A non-null root supplies layout parameters for the new tree, and attachToRoot decides whether
   * the tree is also added to root.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  /**
   * Uses no parent and never attaches, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  /**
   * Wraps views that already exist instead of inflating new ones.
   */
  public static FragmentHistoryBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
