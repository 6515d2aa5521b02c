/*
 * Starts loading a list of mediated ads for an activity, each after the delay its Z() value gives
 * in milliseconds. A setting chooses between two modes. In chained mode the next ad is scheduled
 * only when the previous load's completion callback runs. Otherwise every ad is scheduled at once
 * on the SDK's shared scheduled executor. The nested task a_2 carries the whole list and finds its
 * successor by position.
 */
package com.applovin.impl.mediation.b;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.impl.mediation.adcontent.f_2;
import com.applovin.impl.sdk.task.o;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.v;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class a extends com.applovin.impl.sdk.e.a {
    private final List<f_2> a_5;
    private final Activity c;

    public a(List<f_2> ads, Activity activity, m sdk) {
        super(StringDecoder.decode(""), sdk, true);
        this.a_5 = ads;
        this.c = activity;
    }

    @Override
    public void run() {
        try {
            // An empty list does nothing: nothing is logged and nothing is scheduled.
            if (this.a_5.size() > 0) {
                a(StringDecoder.decode("") + this.a_5.size() + StringDecoder.decode("") + (this.b_3.J().a() ? StringDecoder.decode("") : "") + StringDecoder.decode(""));
                if (TextUtils.isEmpty(this.b_3.t())) {
                    this.b_3.c(StringDecoder.decode(""));
                } else if (!this.b_3.f()) {
                    v.i(StringDecoder.decode(""), StringDecoder.decode("") + this.b_3.t());
                }
                // Without an activity no ad is loaded; the task passes 1L under key p to the SDK's
                // T() object and stops.
                if (this.c == null) {
                    v.i(StringDecoder.decode(""), StringDecoder.decode(""));
                    this.b_3.T().b(com.applovin.impl.sdk.d.f_2.p, 1L);
                    return;
                }
                // Either load the ads one after another, or schedule each one independently
                if (this.b_3.a(com.applovin.impl.sdk.c.a.V).booleanValue()) {
                    // Chained mode submits only the first ad here, with its own delay; each later
                    // ad is submitted by the a_2 that finished before it.
                    f_2 ad = this.a_5.get(0);
                    a_2 chain = new a_2(ad, this.a_5, this.b_3, this.c);
                    this.b_3.S().a(chain, o.a.a, ad.Z());
                    return;
                }
                // Each ad gets its own timer, so loads can overlap: delays of 0 and 500 start two
                // loads 500 ms apart whether or not the first has finished.
                for (final f_2 ad2 : this.a_5) {
                    this.b_3.S().b().schedule(new Runnable() {
                        @Override
                        public void run() {
                            a.this.a(StringDecoder.decode("") + String.valueOf(ad2));
                            a.this.b_3.D().a(ad2, a.this.c);
                        }
                    }, ad2.Z(), TimeUnit.MILLISECONDS);
                }
            }
        } catch (Throwable th) {
            // Any failure while scheduling is logged here and not rethrown.
            a(StringDecoder.decode(""), th);
        }
    }

    /**
     * One link of the chained mode: loads its ad, then schedules the next ad in the shared list.
     */
    public static class a_2 extends com.applovin.impl.sdk.e.a {
        final Activity a_5;
        private final f_2 c;
        private final List<f_2> d;

        private a_2(f_2 ad, List<f_2> ads, m sdk, Activity activity) {
            super(StringDecoder.decode("") + ad.N(), sdk, true);
            this.a_5 = activity;
            this.c = ad;
            this.d = ads;
        }

        @Override
        public void run() {
            a(StringDecoder.decode("") + this.c + StringDecoder.decode(""));
            this.b_3.D().a(this.c, this.a_5, new Runnable() {
                @Override
                public void run() {
                    a_2.this.a(StringDecoder.decode("") + a_2.this.c.O() + StringDecoder.decode(""));
                    // Continue with the next ad in the list, if there is one
                    int indexOf = a_2.this.d.indexOf(a_2.this.c);
                    // With three ads, finishing index 1 gives 1 < 2, so index 2 is scheduled;
                    // finishing index 2 gives 2 < 2, which is false, so the chain ends with a log
                    // line.
                    if (indexOf < a_2.this.d.size() - 1) {
                        a_2 next = new a_2(a_2.this.d.get(indexOf + 1), a_2.this.d, a_2.this.b_3, a_2.this.a_5);
                        a_2.this.b_3.S().a(next, o.a.a, next.c.Z());
                        return;
                    }
                    a_2.this.a(StringDecoder.decode(""));
                }
            });
        }
    }
}
