/*
 * Holds typed references to the views of the include_pause layout: a title, hint text, an input
 * field, a GIF container with its image, a divider, and restart and action buttons. The static
 * inflate and bind helpers hand off to ViewDataBinding, which builds the concrete subclass for
 * R.layout.include_pause. That subclass finds the views and passes them into the protected
 * constructor. After that the final fields are ready to be read directly.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public abstract class IncludePauseBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final LinearLayout gifRoot;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final GoTextView titleText;

  @NonNull
  public final TextView restartButton;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View divider;

  /**
   * Only a subclass calls this. The third argument is the count of observed local fields. Each
   * view is stored in its final field once the base class is set up.
   */
  protected IncludePauseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, TextView hintText, EditText inputField, LinearLayout gifRoot,
      ImageView gifView, GoTextView titleText, TextView restartButton, TextView actionButton,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.inputField = inputField;
    this.gifRoot = gifRoot;
    this.gifView = gifView;
    this.titleText = titleText;
    this.restartButton = restartButton;
    this.actionButton = actionButton;
    this.divider = divider;
  }

  @NonNull
  public static IncludePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot false, the given parent only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_pause through the shared ViewDataBinding path and returns its
    // binding.
    return ViewDataBinding.<IncludePauseBinding>inflateInternal(inflater, R.layout.include_pause, root, attachToRoot, component);
  }

  @NonNull
  public static IncludePauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below, which inflates with a null parent and attachToRoot false, so the
    // root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludePauseBinding>inflateInternal(inflater, R.layout.include_pause, null, false, component);
  }

  public static IncludePauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludePauseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from include_pause. The cast holds only when the view came
    // from that layout.
    return (IncludePauseBinding)bind(component, view, R.layout.include_pause);
  }
}
