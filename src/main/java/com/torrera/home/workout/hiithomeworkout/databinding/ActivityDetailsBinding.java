/*
 * Data-binding base for the activity_details layout that exposes its seven views as public final
 * fields. The inflate overloads without a component use DataBindingUtil's default component and
 * end in ViewDataBinding.inflateInternal with this layout's resource id. bind wraps a view already
 * inflated from the layout. The subclass fills the fields by passing views to the constructor,
 * whose parameter order is not the field order.
 */
package com.torrera.home.workout.hiithomeworkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.widget.GoTextView;

public abstract class ActivityDetailsBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout actionContainer;
    @NonNull
    public final GoTextView labelView;
    @NonNull
    public final View backBtn;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final GoTextView titleView;
    @NonNull
    public final ImageView gifImageView;
    @NonNull
    public final View dividerView;

    /**
     * Views arrive positionally as backBtn, actionContainer, labelView, gifImageView,
     * contentFrame, titleView, dividerView. The two FrameLayouts and the two GoTextViews are easy
     * to swap without a compile error.
     */
    protected ActivityDetailsBinding(Object component, View root, int localFieldCount, View backBtn, FrameLayout actionContainer, GoTextView labelView, ImageView gifImageView, FrameLayout contentFrame, GoTextView titleView, View dividerView) {
        super(component, root, localFieldCount);
        this.backBtn = backBtn;
        this.actionContainer = actionContainer;
        this.labelView = labelView;
        this.gifImageView = gifImageView;
        this.contentFrame = contentFrame;
        this.titleView = titleView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller gets a detached root and adds it to
        // a view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_details, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ActivityDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_details, parent, attachToParent, component);
    }

    public static ActivityDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDetailsBinding) ViewDataBinding.bind(component, view, R.layout.activity_details);
    }
}
