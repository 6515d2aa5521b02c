/*
 * Exposes the 23 views of the fragment_settings layout as public final fields and provides static
 * ways to inflate that layout or bind a tree already inflated from it. Overloads without a
 * component argument fetch DataBindingUtil's default component and forward to their deprecated
 * twins, which pass R.layout.fragment_settings to the base class. Field values come only from the
 * protected constructor, which a subclass calls with views it has already found.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  /**
   * Views are grouped by area (reminder, permission, rate and feedback), plus the standalone
   * appsBtn, shareBtn, titleTv and footerTv. None is reassigned after construction.
   */
  @NonNull
  public final RelativeLayout appsBtn;

  @NonNull
  public final EditText rateEdit;

  @NonNull
  public final FrameLayout permissionFrame;

  @NonNull
  public final FrameLayout feedbackFrame;

  @NonNull
  public final RelativeLayout feedbackBtn;

  /**
   * Typed as plain View, so only View methods are available without a cast; reminderSwitch and
   * reminderDivider are typed the same way.
   */
  @NonNull
  public final View permissionSwitch;

  @NonNull
  public final RelativeLayout reminderRoot;

  @NonNull
  public final FrameLayout reminderTimeLayout;

  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final RelativeLayout permissionRoot;

  @NonNull
  public final View reminderDivider;

  @NonNull
  public final TextView footerTv;

  @NonNull
  public final RelativeLayout rateRoot;

  @NonNull
  public final GoTextView remiderTimeTv;

  @NonNull
  public final GoTextView reminderEditBtn;

  @NonNull
  public final View reminderSwitch;

  @NonNull
  public final GoTextView reminderWeeksTv;

  @NonNull
  public final RelativeLayout shareBtn;

  @NonNull
  public final RelativeLayout reminderWeeksRoot;

  @NonNull
  public final FrameLayout rateFrame;

  @NonNull
  public final GoTextView titleTv;

  @NonNull
  public final TextView reminderLabelTv;

  @NonNull
  public final ImageView feedbackIcon;

  /**
   * Parameters arrive by position and map to fields in the same order. With 23 views, many of them
   * RelativeLayout or FrameLayout, a swapped pair compiles cleanly and only shows up as wrong
   * views at run time.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appsBtn, EditText rateEdit, FrameLayout permissionFrame, FrameLayout feedbackFrame,
      RelativeLayout feedbackBtn, View permissionSwitch, RelativeLayout reminderRoot, FrameLayout reminderTimeLayout,
      EditText feedbackEdit, RelativeLayout permissionRoot, View reminderDivider,
      TextView footerTv, RelativeLayout rateRoot, GoTextView remiderTimeTv,
      GoTextView reminderEditBtn, View reminderSwitch, GoTextView reminderWeeksTv,
      RelativeLayout shareBtn, RelativeLayout reminderWeeksRoot, FrameLayout rateFrame,
      GoTextView titleTv, TextView reminderLabelTv, ImageView feedbackIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appsBtn = appsBtn;
    this.rateEdit = rateEdit;
    this.permissionFrame = permissionFrame;
    this.feedbackFrame = feedbackFrame;
    this.feedbackBtn = feedbackBtn;
    this.permissionSwitch = permissionSwitch;
    this.reminderRoot = reminderRoot;
    this.reminderTimeLayout = reminderTimeLayout;
    this.feedbackEdit = feedbackEdit;
    this.permissionRoot = permissionRoot;
    this.reminderDivider = reminderDivider;
    this.footerTv = footerTv;
    this.rateRoot = rateRoot;
    this.remiderTimeTv = remiderTimeTv;
    this.reminderEditBtn = reminderEditBtn;
    this.reminderSwitch = reminderSwitch;
    this.reminderWeeksTv = reminderWeeksTv;
    this.shareBtn = shareBtn;
    this.reminderWeeksRoot = reminderWeeksRoot;
    this.rateFrame = rateFrame;
    this.titleTv = titleTv;
    this.reminderLabelTv = reminderLabelTv;
    this.feedbackIcon = feedbackIcon;
  }

  /**
   * A non-null root supplies layout parameters for the new tree, and attachToRoot decides whether
   * the tree is also added to it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller still has to add the returned binding's root
   * to a container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  /**
   * Attaches to views already in place rather than inflating new ones.
   */
  public static FragmentSettingsBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bindView(@NonNull View view, @Nullable Object component) {
    // bind returns the base binding type, which this cast narrows to this class.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
