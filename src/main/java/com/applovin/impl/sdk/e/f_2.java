/*
 * Task that, when run, reads the stats object from b_3.V().k() and hands it unchanged to the
 * callback given at construction; the parent constructor receives true as its third argument.
 */
package com.applovin.impl.sdk.e;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class f_2 extends com.applovin.impl.sdk.e.a {

    public interface a {

        void a(com.applovin.impl.sdk.o.a stats);
    }

    private final a a;

    public f_2(com.applovin.impl.sdk.m sdk, a callback) {
        super(StringDecoder.decode(""), sdk, true);
        this.a = callback;
    }

    @Override
    public void run() {
        com.applovin.impl.sdk.o.a stats = b_3.V().k();
        a.a(stats);
    }
}
