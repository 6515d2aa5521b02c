/*
 * Abstract binding for a permission row, with its description and title TextViews, its icon and
 * its switch as final fields filled by the generated subclass. Rows are made from item_permission
 * through the static inflate overloads, or wrapped from an existing view by bind. All of these
 * pass the layout id to data binding's generic helpers, and those without a component pass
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
 * Binding for item_permission, one permission row: icon, title, description and its switch
 * (selected = granted).
 */
public abstract class ItemPermissionBinding extends ViewDataBinding {
  @NonNull
  public final TextView desTv;

  @NonNull
  public final ImageView iconView;

  /**
   * Held as a plain View, so code that changes it has only View methods, such as setSelected,
   * without a cast.
   */
  @NonNull
  public final View switchView;

  @NonNull
  public final TextView titleTv;

  protected ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desTv, ImageView iconView, View switchView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desTv = desTv;
    this.iconView = iconView;
    this.switchView = switchView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionBinding>inflateInternal(inflater, R.layout.item_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, which leaves the caller to add the row to a
    // parent.
    return ViewDataBinding.<ItemPermissionBinding>inflateInternal(inflater, R.layout.item_permission, null, false, component);
  }

  public static ItemPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the generated class that data binding builds for the view.
    return (ItemPermissionBinding)bind(component, view, R.layout.item_permission);
  }
}
