package com.torrera.home.workout.hiithomeworkout.lib.base.common;

import android.os.Handler;
import android.os.Looper;

/** The presenter of a tab page: its fragment, and a handler on the main thread for results loaded elsewhere. */
public class FragmentPresenter<T extends AbsFragment> {
    public T fragment;
    protected Handler handler;

    public FragmentPresenter(T fragment) {
        this.fragment = fragment;
        handler = new Handler(Looper.getMainLooper());
    }
}
