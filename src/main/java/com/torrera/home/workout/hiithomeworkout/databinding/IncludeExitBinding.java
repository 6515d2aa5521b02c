/*
 * Holds typed references to the views of the include_exit layout: a dimming view, a content
 * container with a title, a message and a GIF area, and a button frame with quit and resume
 * buttons. Callers get an instance from the static inflate or bind helpers. These go through
 * ViewDataBinding, which builds the concrete subclass and passes the views it found into the
 * protected constructor. The fields are final and set once, so callers can read them straight away
 * to set text, images or click listeners.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public abstract class IncludeExitBinding extends ViewDataBinding {
  @NonNull
  public final View dimView;

  @NonNull
  public final RelativeLayout contentRoot;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout buttonFrame;

  @NonNull
  public final TextView quitButton;

  @NonNull
  public final LinearLayout gifRoot;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final TextView resumeButton;

  @NonNull
  public final GoTextView titleText;

  /**
   * Only a subclass calls this. The third argument is the number of observed local fields. Each
   * view argument is stored in its final field after the base class has been set up.
   */
  protected IncludeExitBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, View dimView, RelativeLayout contentRoot, TextView messageText,
      FrameLayout buttonFrame, TextView quitButton, LinearLayout gifRoot, ImageView gifView,
      TextView resumeButton, GoTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dimView = dimView;
    this.contentRoot = contentRoot;
    this.messageText = messageText;
    this.buttonFrame = buttonFrame;
    this.quitButton = quitButton;
    this.gifRoot = gifRoot;
    this.gifView = gifView;
    this.resumeButton = resumeButton;
    this.titleText = titleText;
  }

  @NonNull
  public static IncludeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one. With attachToRoot false,
    // the parent only provides layout parameters and the root comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.include_exit and returns the binding created for it, cast to this type.
    return ViewDataBinding.<IncludeExitBinding>inflateInternal(inflater, R.layout.include_exit, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the root comes back detached and without parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeExitBinding>inflateInternal(inflater, R.layout.include_exit, null, false, component);
  }

  public static IncludeExitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeExitBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from include_exit. The cast holds only if the view really came
    // from that layout.
    return (IncludeExitBinding)bind(component, view, R.layout.include_exit);
  }
}
