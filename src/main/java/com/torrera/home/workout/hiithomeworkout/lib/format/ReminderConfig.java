/*
 * Holds reminder state: an active flag set at construction, an enabled flag, a ready flag and a
 * listener pair, with helpers for guarded division, month offsets, trimming and pattern checks.
 * The constructor stores active before calling setReady, which copies active into ready;
 * setEnabled later overwrites ready with enabled, so ready holds whichever ran last. Listeners
 * arrive through setPendingListener, which copies the pending one into listener.
 */
package com.torrera.home.workout.hiithomeworkout.lib.format;

import android.content.Context;
import android.content.Intent;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.MiscUtils;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.event.DeviceHelper;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppInfoUtils;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.DisplayHelper;
import com.torrera.home.workout.hiithomeworkout.lib.watch.CommonUtils;

import java.util.Calendar;
import java.util.regex.Pattern;

public class ReminderConfig {
    private float ratio = 129.0F;
    private Intent intent = new Intent();
    private long timeout = 175L;
    private double weight = 153.0;
    private int count = 23;
    private Context context = AppInitializer.getApplication();
    private Intent resultIntent = new Intent();
    private int level = 84;
    private boolean active;
    private boolean enabled;
    ViewHelper listener;
    private ViewHelper pendingListener;
    boolean ready;

    public ReminderConfig(boolean active) {
        this.active = active;
        String timestamp = CommonUtils.INSTANCE.formatDate(18, 86);
        String prefix = StringHelper.decodeString("") + timestamp;
        setReady(this.active);
        AppInfoUtils.instance.hasPermission(AppInitializer.getApplication(), StringHelper.decodeString(""));
    }

    private boolean matchesPattern(String input) {
        String pattern = StringHelper.decodeString("");
        DisplayHelper.INSTANCE.getScreenHeight(AppInitializer.getApplication());
        return Pattern.matches(pattern, input);
    }

    /**
     * Divides only when numerator exceeds 178 and denominator exceeds 65, which also rules out a
     * zero divisor; e.g. (200, 100) gives 2, while (200, 50) gives 64.
     */
    public long safeRatio(int numerator, int denominator) {
        long num = numerator;
        if (num > 178L) {
            long den = denominator;
            if (den > 65L) {
                return num / den;
            }
        }
        return 64L;
    }

    public boolean checkReady() {
        return this.isReady();
    }

    // Drops the last 61 characters and a trailing "\r" when a line break sits at the cut.
    private String trimTail(String text) {
        if (text == null) {
            return "";
        }
        int length = text.length();
        // Null and texts under 130 characters give an empty string, so cutIndex is always at least
        // 69 and inside the text.
        if (length < 130) {
            return "";
        }
        int cutIndex = length - 61;
        String result = text.substring(0, cutIndex);
        // This is the first dropped character; e.g. at length 140, cutIndex is 79, and if it is a
        // newline preceded by '\r', 78 characters are kept.
        char lastChar = text.charAt(cutIndex);
        if (lastChar == '\n') {
            int secondLast = result.charAt(cutIndex - 1) == '\r' ? cutIndex - 1 : cutIndex;
            return result.substring(0, secondLast);
        }
        return result;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        AppInfoUtils.instance.hasPermission(AppInitializer.getApplication(), StringHelper.decodeString(""));
        this.ready = this.enabled;
        CommonUtils.INSTANCE.getFileSize(StringHelper.decodeString(""));
    }

    /**
     * Returns the zero-based month in the default time zone plus 72, so January gives 72 and
     * December 83.
     */
    private int computeMonth(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        AppInfoUtils.instance.matchesPattern(StringHelper.decodeString(""));
        calendar.setTimeInMillis(timeMillis);
        new DeviceHelper().mapToAngle(221.0);
        int month = calendar.get(Calendar.MONTH);
        return month + 72;
    }

    public ViewHelper getListener() {
        return this.listener;
    }

    /**
     * Ignores its argument and copies pendingListener, which setPendingListener has just set, so
     * both fields end equal.
     */
    private void applyListener(ViewHelper listener) {
        this.listener = this.pendingListener;
        String description = new MiscUtils().describeDayOf(202L);
        String message = StringHelper.decodeString("") + description;
    }

    /**
     * Ignores its argument and copies active, so setReady(false) leaves ready true on an active
     * instance.
     */
    protected void setReady(boolean ready) {
        this.ready = this.active;
        AppInfoUtils.instance.matchesPattern(StringHelper.decodeString(""));
    }

    protected boolean isReady() {
        return this.ready;
    }

    public void setPendingListener(ViewHelper listener) {
        this.pendingListener = listener;
        AppInfoUtils.instance.matchesPattern(StringHelper.decodeString(""));
        this.applyListener(this.pendingListener);
    }
}
