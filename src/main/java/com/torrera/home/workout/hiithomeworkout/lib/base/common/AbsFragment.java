/*
 * Builds each tab page's view inside the shared activity_base layout. The subclass's binding root
 * fills the content frame, then the presenter is created, and initData runs last so it can use
 * both.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.lib.base.AbsFunFragment;

/** The base of the home screen's tab pages: the same head and content frame as AbsActivity, a binding and a presenter. */
public abstract class AbsFragment<T extends ViewDataBinding, V extends FragmentPresenter> extends AbsFunFragment {
    public ViewDataBinding binding;
    protected T mBinding;
    protected V presenter;
    private View headView;

    protected abstract T getDataBinding();

    public abstract V getViewModel();

    protected abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root
        // itself.
        View rootView = inflater.inflate(R.layout.activity_base, container, false);
        headView = rootView.findViewById(R.id.layout_head);
        // The binding comes before getViewModel and initData, so both may use it. binding and
        // mBinding always hold the same object.
        mBinding = getDataBinding();
        binding = mBinding;
        LinearLayout contentContainer = rootView.findViewById(com.torrera.home.workout.hiithomeworkout.lib.R.id.content);
        contentContainer.addView(binding.getRoot(), new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        presenter = getViewModel();
        initData();
        return rootView;
    }

    /**
     * Valid only after onCreateView; before that, headView is null and this throws a
     * NullPointerException.
     */
    protected void setHeadVisible(boolean visible) {
        headView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A click on a view whose layout names onClickView: the home screen hands it on to its pages. */
    public void onClickView(View view) {
    }

    /**
     * Both getters return the same host activity, typed differently for callers.
     */
    public AbsFunActivity getmActivtiy() {
        return getHostActivity();
    }

    public AppCompatActivity getAppCompatActivity() {
        return getHostActivity();
    }
}
