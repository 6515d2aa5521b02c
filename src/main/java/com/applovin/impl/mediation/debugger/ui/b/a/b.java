/*
 * Wraps one j_2.a check as a list row that is always selectable, with a title taken from the
 * check's a() text and a state that compares the check's result against an expected value.
 */
package com.applovin.impl.mediation.debugger.ui.b.a;

import android.content.Context;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.j_2;

public class b
        extends c_2 {
    private final j_2.a a;

    private final Context o;

    private final boolean p;

    public b(final j_2.a check, final boolean expected, final Context context) {
        super(c_2.b.e);

        this.a = check;
        this.o = context;
        this.d = new SpannedString(check.a());
        this.p = expected;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public SpannedString c_() {
        return new SpannedString(this.a.b(o));
    }

    @Override
    public boolean d_() {
        // A null result never matches, so d_() is false even when p is false.
        final Boolean toggle = this.a.a(o);
        return toggle != null ? toggle.equals(this.p) : false;
    }
}
