/*
 * Holds typed references for the training screen: three plain views and five bindings of included
 * layouts (ready, train, pause, exit and rest). It also provides static methods that inflate or
 * bind R.layout.activity_training. The protected constructor stores every reference and attaches
 * each included binding to this one, so the implementation's invalidation and lifecycle calls can
 * reach them.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;

public abstract class ActivityTrainingBinding extends ViewDataBinding {
  @NonNull
  public final View maskView;

  @NonNull
  public final IncludeExitBinding includeExit;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final IncludePauseBinding includePause;

  @NonNull
  public final IncludeReadyBinding includeReady;

  @NonNull
  public final IncludeRestBinding includeRest;

  @NonNull
  public final IncludeTrainBinding includeTrain;

  /**
   * Subclasses pass _localFieldCount; ActivityTrainingBindingImpl passes 5, one per included
   * binding, matching the five cases of its onFieldChange.
   */
  protected ActivityTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View maskView, IncludeExitBinding includeExit, ImageView bgImage, RelativeLayout infoLayout,
      IncludePauseBinding includePause, IncludeReadyBinding includeReady,
      IncludeRestBinding includeRest, IncludeTrainBinding includeTrain) {
    // The superclass must be set up before any include is attached, because setContainedBinding
    // acts on this binding as the container.
    super(_bindingComponent, _root, _localFieldCount);
    this.maskView = maskView;
    this.includeExit = includeExit;
    // setContainedBinding records this binding as the include's container. A rebind that the
    // include requests is then routed through this binding instead of being scheduled on its own.
    setContainedBinding(this.includeExit);
    this.bgImage = bgImage;
    this.infoLayout = infoLayout;
    this.includePause = includePause;
    setContainedBinding(this.includePause);
    this.includeReady = includeReady;
    setContainedBinding(this.includeReady);
    this.includeRest = includeRest;
    setContainedBinding(this.includeRest);
    this.includeTrain = includeTrain;
    setContainedBinding(this.includeTrain);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent(), which may be null, and forwards to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_training under root, attaching only when attachToRoot is true,
    // and casts the binding created for it.
    return ViewDataBinding.<ActivityTrainingBinding>inflateInternal(inflater, R.layout.activity_training, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view tree is returned unattached, and the XML root's layout params are
    // not resolved against a container.
    return ViewDataBinding.<ActivityTrainingBinding>inflateInternal(inflater, R.layout.activity_training, null, false, component);
  }

  public static ActivityTrainingBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from activity_training.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrainingBinding bind(@NonNull View view, @Nullable Object component) {
    // The static helper picks the implementation mapped to this layout id; the cast relies on that
    // mapping.
    return (ActivityTrainingBinding)bind(component, view, R.layout.activity_training);
  }
}
