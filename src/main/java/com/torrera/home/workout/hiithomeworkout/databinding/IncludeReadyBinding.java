/*
 * Holds typed references to the three views of the include_ready layout: a CountText for the
 * countdown, a RelativeLayout container and a GoTextView title. Instances come from the static
 * inflate or bind helpers. These route through ViewDataBinding, which creates the concrete
 * subclass for R.layout.include_ready and passes the located views into the protected constructor.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;
import com.torrera.home.workout.hiithomeworkout.widget.train.CountText;

public abstract class IncludeReadyBinding extends ViewDataBinding {
  @NonNull
  public final CountText countDownText;

  @NonNull
  public final RelativeLayout readyRoot;

  @NonNull
  public final GoTextView titleText;

  /**
   * Only a subclass calls this, after locating the three views. The third argument is the number
   * of observed local fields.
   */
  protected IncludeReadyBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, CountText countDownText, RelativeLayout readyRoot,
      GoTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownText = countDownText;
    this.readyRoot = readyRoot;
    this.titleText = titleText;
  }

  @NonNull
  public static IncludeReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. With attachToRoot false, the parent only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeReadyBinding>inflateInternal(inflater, R.layout.include_ready, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload below, which inflates with a null parent and attachToRoot false,
    // returning a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeReadyBinding>inflateInternal(inflater, R.layout.include_ready, null, false, component);
  }

  public static IncludeReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeReadyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from include_ready. The cast is valid only for a view from
    // that layout.
    return (IncludeReadyBinding)bind(component, view, R.layout.include_ready);
  }
}
