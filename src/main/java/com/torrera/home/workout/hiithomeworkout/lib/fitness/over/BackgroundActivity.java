/*
 * Activity base that, after the parent onCreate has run, paints its window's decor view with a
 * colour parsed from a decoded string, so subclasses get that background unless they override
 * applyBackground.
 */
package com.torrera.home.workout.hiithomeworkout.lib.fitness.over;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.status.DaniolActivity;

public class BackgroundActivity extends DaniolActivity {
    private Bundle bundle;

    /**
     * Color.parseColor throws IllegalArgumentException when the decoded text is not a colour it
     * understands, which would abort onCreate.
     */
    protected void applyBackground(Bundle savedInstanceState) {
        getWindow().getDecorView().setBackgroundColor(Color.parseColor(StringHelper.decodeString("")));
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        this.bundle = bundle;
        super.onCreate(bundle);
        applyBackground(this.bundle);
    }
}
