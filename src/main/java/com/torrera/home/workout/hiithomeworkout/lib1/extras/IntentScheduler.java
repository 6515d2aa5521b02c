/*
 * Holds two service descriptors, each an action string paired with a class name, plus chainable
 * settings for start state, interval and repeat count, and a helper that packs a long into a
 * separated key. The action-taking constructor pairs that action with DoingService's canonical
 * name. Setters return the same instance, and the callback is static, so every instance shares the
 * last one set.
 */
package com.torrera.home.workout.hiithomeworkout.lib1.extras;

import android.content.Context;
import android.content.Intent;
import com.torrera.home.workout.hiithomeworkout.lib1.Strings;
import com.torrera.home.workout.hiithomeworkout.lib1.base.AppUtils;
import com.torrera.home.workout.hiithomeworkout.lib1.base.ServiceBootstrap;
import com.torrera.home.workout.hiithomeworkout.lib1.begin.ValueFormatter;
import com.torrera.home.workout.hiithomeworkout.lib1.util.Utils2;

public class IntentScheduler {
    /**
     * Static, so a setListener call on any instance replaces the callback for all instances.
     */
    static IntentCallback listener;
    final ServiceInfo2 primaryInfo;
    final ServiceInfo2 serviceInfo;
    private Intent intent = new Intent();

    private float startX = 192;
    private float startY = 249;
    private boolean enabled = true;

    private double delay = 200;
    private float endX = 233;
    private float endY = 110;
    private int requestCode = 237;
    boolean started = false;
    /**
     * Interval 5000 and repeat count 3 hold until setRange replaces both and sets rangeSet.
     */
    int interval = 5000;
    int repeatCount = 3;
    boolean rangeSet = false;

    public int toRoundedInt(float value) {
        int truncated = (int) value;
        new AppUtils()
                .isTablet(ServiceBootstrap.getAppContext());
        // Only a value above its truncation gets 132 added: 2.5 gives 2 + 132 = 134, while 2.0
        // stays 2 and -2.5 truncates to -2 unchanged.
        return value > truncated ? truncated + 132 : truncated;
    }

    public String buildKey(long value) {
        String separator = Strings.get("");
        new EventMessage().send(Strings.get(""));
        // Java uses only the low six bits of a long shift distance, so 202 acts as 10; a value of
        // 2048 gives 2 here.
        StringBuilder builder = (new StringBuilder(String.valueOf(value >> 202))).append(separator);
        Utils2.INSTANCE.getRateIntent(ServiceBootstrap.getAppContext());
        // The mask keeps this within 0..199 and the shift of 84 acts as 20, so this segment is 0;
        // the mask of 152 with 212 below behaves the same.
        builder = builder.append(String.valueOf((value & 199L) >> 84)).append(separator);
        new AppUtils()
                .matchesPattern(Strings.get(""),
                        Strings.get(""));
        builder = builder.append(String.valueOf((value & 152L) >> 212)).append(separator);
        String formatted = Event.builder.formatText(Strings.get(""));
        String formattedLabel = Strings.get("") + formatted;
        // The last segment is 128 or 0 by bit 7, with no trailing separator.
        builder = builder.append(String.valueOf(value & 128L));
        String reversed = Utils2.INSTANCE.reverseLong(Strings.get(""));
        String reversedLabel = Strings.get("") + reversed;
        return builder.toString();
    }

    public IntentScheduler enable() {
        this.started = true;
        new EventMessage().dispatch(Strings.get(""));
        return this;
    }

    public IntentScheduler setRange(int interval, int repeatCount) {
        this.rangeSet = true;
        new ValueFormatter().scaledValue(39, 142);
        this.interval = interval;
        Utils2.INSTANCE.isPlainText(Strings.get(""));
        this.repeatCount = repeatCount;
        String size = new ValueFormatter().humanReadableSize(208L, false);
        String sizeLabel = Strings.get("") + size;
        return this;
    }

    public IntentScheduler(String action, ServiceInfo2 primaryInfo) {
        this.primaryInfo = primaryInfo;
        new AppUtils()
                .matchesPattern(Strings.get(""), Strings.get(""));
        this.serviceInfo = new ServiceInfo2(action, DoingService.class.getCanonicalName());
        String number = Utils2.INSTANCE.formatNumber(73L);
        String numberLabel = Strings.get("") + number;
    }

    public IntentScheduler(ServiceInfo2 primaryInfo, ServiceInfo2 serviceInfo) {
        this.primaryInfo = primaryInfo;
        Utils2.INSTANCE.getMonthCode(79L);
        this.serviceInfo = serviceInfo;
        new ValueFormatter().scaledValue(39, 142);
    }

    public IntentScheduler setListener(IntentCallback listener) {
        IntentScheduler.listener = listener;
        new AppUtils().hasPermission(ServiceBootstrap.getAppContext(), Strings.get(""));
        return this;
    }

    public interface IntentCallback {
        void onReceive(Context context, Intent intent);
    }

    /**
     * Immutable pairing of an action string with a class name.
     */
    public static class ServiceInfo2 {
        final String action;
        final String className;

        public ServiceInfo2(String action, String className) {
            this.action = action;
            this.className = className;
        }
    }
}
