/*
 * Abstract binding for the workout player's exercise panel, exposing its count and title
 * GoTextViews, its picture and its sound button as final fields set once in the constructor.
 * Callers get an instance through the static inflate overloads, which create the view from
 * include_train, or through bind, which wraps a view already inflated from it. Both paths go
 * through data binding's generic helpers with the layout id, and the overloads without a component
 * use DataBindingUtil's default one.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

/**
 * Binding for include_train, the exercise part of the workout player: sound toggle, picture, title
 * and count.
 */
public abstract class IncludeTrainBinding extends ViewDataBinding {
  @NonNull
  public final GoTextView countTv;

  @NonNull
  public final ImageView gifIv;

  @NonNull
  public final TextView soundBtn;

  @NonNull
  public final GoTextView titleTv;

  /**
   * The views arrive already found and cast by the subclass, in alphabetical field order: count,
   * picture, sound button, title.
   */
  protected IncludeTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView countTv, ImageView gifIv, TextView soundBtn, GoTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.gifIv = gifIv;
    this.soundBtn = soundBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static IncludeTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTrainBinding>inflateInternal(inflater, R.layout.include_train, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeTrainBinding>inflateInternal(inflater, R.layout.include_train, null, false, component);
  }

  public static IncludeTrainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTrainBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeTrainBinding)bind(component, view, R.layout.include_train);
  }
}
