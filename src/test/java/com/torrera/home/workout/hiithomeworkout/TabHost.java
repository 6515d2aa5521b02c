package com.torrera.home.workout.hiithomeworkout;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFragment;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFunActivity;

import org.robolectric.Robolectric;

/**
 * Test host of a tab page, in place of the home screen (which stops at a hidden string, see the
 * README): it holds the page and hands the layouts' onClickView on to it, as MainActivity does.
 */
public class TabHost extends AbsFunActivity {
    public static final int CONTAINER = 0x7f0fffff;
    private static AbsFragment<?, ?> next;

    public AbsFragment<?, ?> tab;

    public static TabHost show(AbsFragment<?, ?> page) {
        next = page;
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(CONTAINER);
        setContentView(container);
        if (next != null) {
            tab = next;
            next = null;
            getSupportFragmentManager().beginTransaction().add(CONTAINER, tab).commitNow();
        }
    }

    public void onClickView(View view) {
        tab.onClickView(view);
    }
}
