/*
 * Holds a typed reference to the single LockView of the include_step_lock layout. The static
 * inflate and bind helpers route through ViewDataBinding, which creates the concrete subclass for
 * R.layout.include_step_lock and passes the located view into the protected constructor.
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
import com.torrera.home.workout.hiithomeworkout.widget.LockView;

public abstract class IncludeStepLockBinding extends ViewDataBinding {
  @NonNull
  public final LockView lockView;

  /**
   * Only a subclass calls this. It stores the LockView in a final field after the base class is
   * set up with its count of observed local fields.
   */
  protected IncludeStepLockBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, LockView lockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockView = lockView;
  }

  @NonNull
  public static IncludeStepLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the parent only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStepLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeStepLockBinding>inflateInternal(inflater, R.layout.include_step_lock, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeStepLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeStepLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<IncludeStepLockBinding>inflateInternal(inflater, R.layout.include_step_lock, null, false, component);
  }

  public static IncludeStepLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeStepLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from include_step_lock. The cast holds only for a view from
    // that layout.
    return (IncludeStepLockBinding)bind(component, view, R.layout.include_step_lock);
  }
}
