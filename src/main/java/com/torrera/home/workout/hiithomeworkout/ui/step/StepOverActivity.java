/*
 * Shows a summary after a step session (steps, distance, duration and calories) and loads a banner
 * ad below it. Companion.start puts the four values into an intent as extras, starts this activity
 * and finishes the calling activity. initData reads those extras back and fills the text views.
 * The done button is registered with this activity's onClick, so its clicks go there, while
 * onClickView is left empty. When the banner loads, the placeholder layout is hidden and the ad
 * container is shown.
 */
package com.torrera.home.workout.hiithomeworkout.ui.step;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityStepOverBinding;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads.banner.AdListener;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.BannerAdLoader;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public final class StepOverActivity extends AbsActivity<ActivityStepOverBinding, ActivityPresenter<?>>
        implements View.OnClickListener {
    private HashMap viewCache;

    @Override
    protected void initData() {
        setBackVisible(false);
        setTitleBarVisible(false);
        // The int extras default to 0 when absent, while getStringExtra returns null for a missing
        // key. Each key must match the one used in Companion.start.
        int steps = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        String distance = getIntent().getStringExtra(StringDecoder.decode(""));
        String duration = getIntent().getStringExtra(StringDecoder.decode(""));
        int calories = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        TextView tvSteps = mBinding.stepText;
        tvSteps.setText(String.valueOf(steps));
        TextView tvDistance = mBinding.metersText;
        tvDistance.setText(distance);
        TextView tvDuration = mBinding.timesText;
        tvDuration.setText(duration);
        TextView tvCalories = mBinding.secondaryText;
        tvCalories.setText(String.valueOf(calories));
        // Registering the listener directly sends done-button clicks to onClick rather than
        // through onClickView.
        mBinding.doneBtn.setOnClickListener(this);
        // once the banner is loaded, swap the placeholder for the ad container
        BannerAdLoader.load(new AdListener() {
            @Override
            public void onAdLoaded() {
                LinearLayout layoutPlaceholder = mBinding.normalRoot;
                layoutPlaceholder.setVisibility(View.GONE);
                FrameLayout adContainer = mBinding.adWrapper;
                adContainer.setVisibility(View.VISIBLE);
            }
        }, mBinding.adWrapper);
    }

    @Override
    public void onClick(@NotNull View view) {
        if (view == mBinding.doneBtn) {
            // Leaving through the back path returns to whatever was beneath the session screen,
            // because start() already finished the caller.
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.INSTANCE.setSystemUiFlags(this, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    @NotNull
    protected ActivityStepOverBinding getmBinding() {
        ActivityStepOverBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_step_over,
                null, false);
        mBinding = binding;
        return binding;
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    @Nullable
    protected ActivityPresenter<?> getViewModel() {
        return null;
    }

    @Override
    public void onClickView(@Nullable View view) {
    }

    public static final class Companion {

        /**
         * Both strings are passed through as display text and shown without any formatting in
         * initData.
         */
        public final void start(@NotNull Activity activity, int steps, @NotNull String distance,
                @NotNull String duration, int calories) {
            Intent intent = new Intent(activity, StepOverActivity.class);
            // The extras are written under the same four decoded keys that initData reads, and
            // steps and calories go in as ints.
            intent.putExtra(StringDecoder.decode(""), steps);
            intent.putExtra(StringDecoder.decode(""), distance);
            intent.putExtra(StringDecoder.decode(""), duration);
            intent.putExtra(StringDecoder.decode(""), calories);
            activity.startActivity(intent);
            // The caller is finished right after the summary is launched, so it is not left on the
            // stack underneath this screen.
            activity.finish();
        }

        private Companion() {
            super();
        }
    }

    /**
     * Empties the view cache without dropping the map, so later findCachedView calls look the
     * views up again.
     */
    public void clearCachedViews() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public StepOverActivity() {
        super();
    }

    /**
     * The single Companion instance through which callers reach start().
     */
    public static final Companion Companion = new Companion();
}
