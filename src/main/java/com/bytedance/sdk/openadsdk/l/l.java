/*
 * Collects the SIM operator name, mobile country code and network code from TelephonyManager and
 * keeps them in static fields. Each getter first calls a.c(), which schedules a background refresh
 * on the e_2 pool, then returns whatever is already cached. Early calls can therefore see null
 * before the first refresh finishes. The refresh overwrites a field only with a non-empty value.
 * It clears d when the SIM state reads 0 or 1, and b() returns null in that case.
 */
package com.bytedance.sdk.openadsdk.l;

import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bytedance.threadpool.e_2;
import com.bytedance.threadpool.g_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class l {
    /**
     * Operator name, MCC and MNC from the last refresh. Each stays null until a refresh reads it.
     */
    private static String a_4;
    private static String b;
    private static String c;
    /**
     * False after a refresh saw SIM state 0 or 1. Declared volatile because it is written on a
     * pool thread and read by callers.
     */
    private static volatile boolean d = true;

    public static String a() {
        l.a.c();
        return l.a_4;
    }

    public static String b() {
        String code = null;

        try {
            l.a.c();
            Configuration configuration = o.a().getResources().getConfiguration();
            // A non-zero configuration mcc takes precedence: for example, mcc 310 gives "310"
            // whatever field b holds. Zero falls back to the telephony value.
            code = configuration.mcc != 0?String.valueOf(configuration.mcc):l.b;
            com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""),StringDecoder.decode("")+configuration.mcc+StringDecoder.decode("")+ l.b);
            // Without a usable SIM the result is null, even when the configuration had an mcc.
            if (!l.d) {
                com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""),StringDecoder.decode("")+StringDecoder.decode(l.d ?"":""));
                code = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            code = null;
        }

        return code;
    }

    public static String c() {
        l.a.c();
        return l.c;
    }

    static void d() {
        l.e();
    }

    private static void e() {
        // With no context yet, it returns without touching the cached fields or d.
        if (o.a() == null) {
            return;
        }

        // Reset before each read, so a SIM that appeared since the last refresh makes b() usable
        // again.
        l.d = true;
        String simOperatorName = null;
        String mnc = null;
        String mcc = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager)o.a().getSystemService(StringDecoder.decode(""));
            String operatorCode = null;

            try {
                switch(telephonyManager.getSimState()) {
                    case 0:
                    case 1:
                        // unknown or absent SIM, then falls through to the log
                        l.d = false;
                    default:
                        com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""),StringDecoder.decode(l.d?"":""));
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            try {
                simOperatorName = telephonyManager.getSimOperatorName();
            } catch (Throwable ignored) {
            }

            try {
                operatorCode = telephonyManager.getNetworkOperator();
            } catch (Throwable ignored) {
            }

            // A network operator code shorter than five characters is treated as unusable and
            // replaced by the SIM operator code.
            if (operatorCode == null || operatorCode.length() < 5) {
                try {
                    operatorCode = telephonyManager.getSimOperator();
                } catch (Throwable ignored) {
                }
            }

            // the operator code is the MCC (3 digits) followed by the MNC
            if (!TextUtils.isEmpty(operatorCode) && operatorCode.length() > 4) {
                // For example, "31026" gives mcc "310" and mnc "26". A six-digit code keeps a
                // three-digit MNC.
                mcc = operatorCode.substring(0, 3);
                mnc = operatorCode.substring(3);
            }

            // Empty readings leave the earlier values in place, so a failed read does not erase
            // data.
            if (!TextUtils.isEmpty(simOperatorName)) {
                l.a_4 = simOperatorName;
            }

            if (!TextUtils.isEmpty(mcc)) {
                l.b = mcc;
            }

            if (!TextUtils.isEmpty(mnc)) {
                l.c = mnc;
            }
        } catch (Throwable ignored) {
        }

    }

    /**
     * Refresh task: a is true while run() executes, and b holds the time the last refresh was
     * scheduled.
     */
    public static class a extends g_2 {
        public static AtomicBoolean a = new AtomicBoolean(false);
        private static AtomicLong b = new AtomicLong(0);

        public a(String tag, int priority) {
            super(tag, priority);
        }

        // starts a refresh unless one is running or the last one began less than 10 minutes ago
        public static void c() {
            if (!l.a.a.get()) {
                long currentTime = System.currentTimeMillis();
                // Since b starts at 0, the first call always schedules. For example, if the last
                // refresh was scheduled at t=0, a call at 599999 ms returns early and one at
                // 600000 ms schedules.
                if (currentTime - l.a.b.get() < 600000L) {
                    return;
                }

                // The time is recorded before submitting, so further calls within ten minutes
                // return early even if the task has not started yet.
                l.a.b.set(currentTime);
                e_2.a(new l.a(StringDecoder.decode(""),
                        5));
            }

        }

        @Override
        public void run() {
            // Keeps c() from scheduling another refresh while this one reads telephony data.
            l.a.a.set(true);
            l.d();
            l.a.a.set(false);
        }
    }
}
