/*
 * Abstract binding for one row of the finished-workout list, holding its count and title TextViews
 * and its picture. The static inflate overloads create the row from item_finish_action, and bind
 * wraps a row view already inflated from it. Each funnels into data binding's generic helpers with
 * that layout id, which return the generated subclass, and the overloads without a component use
 * DataBindingUtil's default one.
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

/**
 * Binding for item_finish_action, one exercise done: picture, name and count.
 */
public abstract class ItemFinishActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleTv;

  protected ItemFinishActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTv, ImageView iconView, TextView titleTv) {
    // The subclass passes 0 here, as the row has no observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.countTv = countTv;
    this.iconView = iconView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemFinishActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFinishActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFinishActionBinding>inflateInternal(inflater, R.layout.item_finish_action, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinishActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the row is created with no parent and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFinishActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFinishActionBinding>inflateInternal(inflater, R.layout.item_finish_action, null, false, component);
  }

  public static ItemFinishActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFinishActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells data binding which generated class to build for the view, and the result
    // is cast to this type.
    return (ItemFinishActionBinding)bind(component, view, R.layout.item_finish_action);
  }
}
