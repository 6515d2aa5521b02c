/*
 * Data-binding base for the activity_exit layout, exposing its single loadingView as a public
 * field. The overloads without a component use DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal with this layout's id. bind wraps a view already inflated from
 * that layout. The subclass fills loadingView through the constructor.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;

public abstract class ActivityExitBinding extends ViewDataBinding {
    @NonNull
    public final View loadingView;

    protected ActivityExitBinding(Object component, View root, int localFieldCount, View loadingView) {
        super(component, root, localFieldCount);
        this.loadingView = loadingView;
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the returned root is detached until the caller
        // adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityExitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exit, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent true adds the root to parent straight away; false only uses parent for
        // layout params.
        return (ActivityExitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_exit, parent, attachToParent, component);
    }

    public static ActivityExitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExitBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityExitBinding) ViewDataBinding.bind(component, view, R.layout.activity_exit);
    }
}
