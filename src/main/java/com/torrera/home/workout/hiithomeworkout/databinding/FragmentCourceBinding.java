/*
 * Gives typed access to the three tab labels and the ViewPager of R.layout.fragment_cource. Static
 * inflate and bind methods create this binding from a LayoutInflater or from an existing view. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public abstract class FragmentCourceBinding extends ViewDataBinding {
  @NonNull
  public final GoTextView tab1;

  @NonNull
  public final GoTextView tab2;

  @NonNull
  public final GoTextView tab3;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The implementation passes the views from slots 1 to 4 in field order (tab1, tab2, tab3,
   * viewPager) and 0 for _localFieldCount.
   */
  protected FragmentCourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GoTextView tab1, GoTextView tab2, GoTextView tab3, ViewPager viewPager) {
    // The fields are final and assigned only here, so they cannot be swapped for other views
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the returned view stays
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because inflateInternal creates the binding mapped to
    // R.layout.fragment_cource.
    return ViewDataBinding.<FragmentCourceBinding>inflateInternal(inflater, R.layout.fragment_cource, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCourceBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless variant: the tree is inflated without a container and never attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCourceBinding>inflateInternal(inflater, R.layout.fragment_cource, null, false, component);
  }

  public static FragmentCourceBinding bind(@NonNull View view) {
    // For a view already built from fragment_cource, such as one returned by a fragment's own
    // inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCourceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCourceBinding)bind(component, view, R.layout.fragment_cource);
  }
}
