/*
 * Data-binding base for the activity_action_list layout that exposes its views as public final
 * fields for callers to use directly. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate the layout
 * resource through ViewDataBinding.inflateInternal. bind instead attaches to a view already
 * inflated from that layout. The concrete subclass supplies the views through the constructor in
 * its parameter order, which differs from the field order.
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
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public abstract class ActivityActionListBinding extends ViewDataBinding {
    @NonNull
    public final View backBtn;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final GoTextView startBtn;
    @NonNull
    public final View spacerView;
    @NonNull
    public final TextView titleView;

    /**
     * Views arrive positionally as backBtn, listView, startBtn, titleView, spacerView, iconView.
     * Swapping two arguments of the same type still compiles but wires the wrong view to the
     * field.
     */
    protected ActivityActionListBinding(Object component, View root, int localFieldCount, View backBtn, RecyclerView listView, GoTextView startBtn, TextView titleView, View spacerView, ImageView iconView) {
        super(component, root, localFieldCount);
        this.backBtn = backBtn;
        this.listView = listView;
        this.startBtn = startBtn;
        this.titleView = titleView;
        this.spacerView = spacerView;
        this.iconView = iconView;
    }

    @NonNull
    public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and the root is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToParent false means the returned binding's root is detached
        // and the caller must add it to a view tree.
        return (ActivityActionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_action_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityActionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityActionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_action_list, parent, attachToParent, component);
    }

    public static ActivityActionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityActionListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityActionListBinding) ViewDataBinding.bind(component, view, R.layout.activity_action_list);
    }
}
