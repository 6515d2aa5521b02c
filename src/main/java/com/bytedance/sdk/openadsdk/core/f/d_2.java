/*
 * Six public boolean flags, all true by default, that can be set directly. toString writes each
 * flag after its label.
 */
package com.bytedance.sdk.openadsdk.core.f;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class d_2 {
    public boolean a = true;
    public boolean b = true;
    public boolean c = true;
    public boolean d = true;
    public boolean e = true;
    public boolean f = true;

    @Override
    public String toString() {
        return "" +
                StringDecoder.decode("") + a +
                StringDecoder.decode("") + b +
                StringDecoder.decode("") + c +
                StringDecoder.decode("") + d +
                StringDecoder.decode("") + e +
                StringDecoder.decode("") + f +
                "";
    }
}
