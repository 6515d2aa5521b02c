/*
 * Declares typed fields for the views of the stepping screen, plus static entry points that build
 * the binding from R.layout.activity_stepping. A subclass looks up each view and passes it to the
 * protected constructor, which stores it in a final field before any caller can see the binding.
 * inflate creates a new view tree, and bind wraps one that is already inflated. The overloads
 * without a component get one from DataBindingUtil.getDefaultComponent(); the overloads that take
 * a component are deprecated.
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
import com.torrera.home.workout.hiithomeworkout.widget.StepBackCountView;

/**
 * Most views come in pairs, such as stepTv and stepTv2 or pauseBtn and pauseBtn2. Each member of a
 * pair is a separate view with its own field, and nothing in this class links the two.
 */
public abstract class ActivitySteppingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adRoot;

  @NonNull
  public final FrameLayout adWrapper;

  @NonNull
  public final FrameLayout bottomRoot2;

  @NonNull
  public final StepBackCountView countView;

  @NonNull
  public final GoTextView goalTv;

  @NonNull
  public final GoTextView goalTv2;

  @NonNull
  public final GoTextView kcalTv;

  @NonNull
  public final GoTextView kcalTv2;

  @NonNull
  public final View lockBtn;

  @NonNull
  public final View lockBtn2;

  @NonNull
  public final FrameLayout lockRoot;

  @NonNull
  public final GoTextView mettersTv;

  @NonNull
  public final GoTextView mettersTv2;

  @NonNull
  public final FrameLayout normalBottomRoot;

  @NonNull
  public final FrameLayout normalRoot;

  @NonNull
  public final View pauseBtn;

  @NonNull
  public final View pauseBtn2;

  @NonNull
  public final FrameLayout pauseRoot;

  @NonNull
  public final GoTextView stepTv;

  @NonNull
  public final GoTextView stepTv2;

  @NonNull
  public final GoTextView timeTv2;

  @NonNull
  public final GoTextView timesTv;

  /**
   * Parameters follow field order, not slot order in the binding array. For example,
   * ActivitySteppingBindingImpl passes slot 15 first for adRoot and slot 10 last for timesTv. Many
   * parameters share a type, so swapping two of them still compiles but binds the wrong view.
   */
  protected ActivitySteppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adRoot, FrameLayout adWrapper, FrameLayout bottomRoot2,
      StepBackCountView countView, GoTextView goalTv, GoTextView goalTv2, GoTextView kcalTv,
      GoTextView kcalTv2, View lockBtn, View lockBtn2, FrameLayout lockRoot, GoTextView mettersTv,
      GoTextView mettersTv2, FrameLayout normalBottomRoot, FrameLayout normalRoot, View pauseBtn,
      View pauseBtn2, FrameLayout pauseRoot, GoTextView stepTv, GoTextView stepTv2,
      GoTextView timeTv2, GoTextView timesTv) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track. The
    // stepping implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adRoot = adRoot;
    this.adWrapper = adWrapper;
    this.bottomRoot2 = bottomRoot2;
    this.countView = countView;
    this.goalTv = goalTv;
    this.goalTv2 = goalTv2;
    this.kcalTv = kcalTv;
    this.kcalTv2 = kcalTv2;
    this.lockBtn = lockBtn;
    this.lockBtn2 = lockBtn2;
    this.lockRoot = lockRoot;
    this.mettersTv = mettersTv;
    this.mettersTv2 = mettersTv2;
    this.normalBottomRoot = normalBottomRoot;
    this.normalRoot = normalRoot;
    this.pauseBtn = pauseBtn;
    this.pauseBtn2 = pauseBtn2;
    this.pauseRoot = pauseRoot;
    this.stepTv = stepTv;
    this.stepTv2 = stepTv2;
    this.timeTv2 = timeTv2;
    this.timesTv = timesTv;
  }

  @NonNull
  public static ActivitySteppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, which may be null, and forwards to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySteppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding created for that layout. The cast holds only because the layout id
    // is R.layout.activity_stepping.
    return ViewDataBinding.<ActivitySteppingBinding>inflateInternal(inflater, R.layout.activity_stepping, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySteppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySteppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the view tree is inflated without a container and returned unattached.
    return ViewDataBinding.<ActivitySteppingBinding>inflateInternal(inflater, R.layout.activity_stepping, null, false, component);
  }

  public static ActivitySteppingBinding bind(@NonNull View view) {
    // Use this for a view already inflated from activity_stepping, for example through
    // setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySteppingBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the static ViewDataBinding helper with this layout id. That helper selects the
    // implementation mapped to the layout, and the result is cast to this type.
    return (ActivitySteppingBinding)bind(component, view, R.layout.activity_stepping);
  }
}
