/*
 * Holds typed references to the views of the include_rest layout: a title, a count text, a
 * progress view, a GIF image, two frames (normalRoot and adWrapper), two linear containers (adRoot
 * and actionRoot), and two pairs of add and skip buttons. Instances come from the static inflate
 * or bind helpers. ViewDataBinding creates the concrete subclass for R.layout.include_rest, which
 * finds all twelve views and passes them into the protected constructor. The final fields are then
 * read directly, for example to update the count or attach listeners to either button pair.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;
import com.torrera.home.workout.hiithomeworkout.widget.ProgressView;

public abstract class IncludeRestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adWrapper;

  @NonNull
  public final LinearLayout actionRoot;

  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final GoTextView addButton;

  @NonNull
  public final GoTextView addButton2;

  @NonNull
  public final GoTextView countText;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final FrameLayout normalRoot;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final GoTextView skipButton;

  @NonNull
  public final GoTextView skipButton2;

  @NonNull
  public final GoTextView titleText;

  /**
   * Only a subclass calls this. Views must arrive in this parameter order, which differs from the
   * slot order used by the subclass. The third argument counts observed local fields.
   */
  protected IncludeRestBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, FrameLayout adWrapper, LinearLayout actionRoot, LinearLayout adRoot,
      GoTextView addButton, GoTextView addButton2, GoTextView countText, ImageView gifView,
      FrameLayout normalRoot, ProgressView progressView, GoTextView skipButton,
      GoTextView skipButton2, GoTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adWrapper = adWrapper;
    this.actionRoot = actionRoot;
    this.adRoot = adRoot;
    this.addButton = addButton;
    this.addButton2 = addButton2;
    this.countText = countText;
    this.gifView = gifView;
    this.normalRoot = normalRoot;
    this.progressView = progressView;
    this.skipButton = skipButton;
    this.skipButton2 = skipButton2;
    this.titleText = titleText;
  }

  @NonNull
  public static IncludeRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component. With attachToRoot false, the parent only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_rest through ViewDataBinding and returns the binding cast to this
    // type.
    return ViewDataBinding.<IncludeRestBinding>inflateInternal(inflater, R.layout.include_rest, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeRestBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the overload below, which inflates with a null parent and attachToRoot false, so the
    // root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeRestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeRestBinding>inflateInternal(inflater, R.layout.include_rest, null, false, component);
  }

  public static IncludeRestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeRestBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from include_rest. The cast only holds for a view from that
    // layout.
    return (IncludeRestBinding)bind(component, view, R.layout.include_rest);
  }
}
