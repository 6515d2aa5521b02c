/*
 * Sends a request through the SDK network object and retries failures before passing the outcome
 * to a subclass. run checks the SDK state and the request target, fills in a request method when
 * none is set, and dispatches with the wrapping callback c. From the status code and the remaining
 * retry count, c decides whether to requeue this same task with a delay, possibly on an alternate
 * target, or to call the abstract a methods. A success resets the request's retry count to zero.
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import com.applovin.impl.sdk.utils.StringUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.TimeUnit;

public abstract class u<T> extends a implements com.applovin.impl.sdk.network.b.c_2<T> {
    private final com.applovin.impl.sdk.network.c_2<T> a_5;
    protected com.applovin.impl.sdk.network.b.a d;
    private final com.applovin.impl.sdk.network.b.c_2<T> c;
    /**
     * Priority used when the task requeues itself for a retry; it is set through a(o.a).
     */
    private o.a e;
    /**
     * Optional settings keys passed to c. f applies when retries run out, or when a final failure
     * hits the primary target. g applies when the final failure comes while the alternate target
     * is in use. Null keys are ignored.
     */
    private com.applovin.impl.sdk.c.b<String> f;
    private com.applovin.impl.sdk.c.b<String> g;

    public u(com.applovin.impl.sdk.network.c_2<T> adLoadRequest, com.applovin.impl.sdk.m sdk) {
        this(adLoadRequest, sdk, false);
    }

    public u(com.applovin.impl.sdk.network.c_2<T> adLoadRequest, com.applovin.impl.sdk.m sdk, boolean networkTask) {
        super(StringDecoder.decode(""), sdk, networkTask);
        this.e = o.a.c;
        this.f = null;
        this.g = null;
        if(adLoadRequest == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            this.a_5 = adLoadRequest;
            this.d = new com.applovin.impl.sdk.network.b.a();
            this.c = new com.applovin.impl.sdk.network.b.c_2<T>() {
                @Override
                public void a(int code, String message, T response) {
                    boolean eligible = code != -1009;
                    if(eligible) {
                        boolean outsideRange = code < 200 || code >= 500;
                        // Retries apply to codes other than -1009 that are below 200, at or above
                        // 500, or equal to 429, and to any such code when m() is true. For
                        // example, 404 with m() false goes straight to the subclass.
                        if(outsideRange || code == 429 || u.this.a_5.m()) {
                            String fallback = u.this.a_5.f();
                            if(u.this.a_5.h() > 0) {
                                boolean switched = false;
                                u.this.c(StringDecoder.decode("") + code + StringDecoder.decode("") + u.this.a_5.h() + StringDecoder.decode("") + TimeUnit.MILLISECONDS.toSeconds(u.this.a_5.k()) + StringDecoder.decode(""));
                                // Each retry lowers the count stored on the request. When it
                                // reaches zero, f is applied, and the target switches to the
                                // alternate one if that is a valid string of at least four
                                // characters; the task is still requeued.
                                int remaining = u.this.a_5.h() - 1;
                                u.this.a_5.a(remaining);
                                if(remaining == 0) {
                                    u.this.c(u.this.f);
                                    if(StringUtils.isValidString(fallback) && fallback.length() >= 4) {
                                        u.this.b(StringDecoder.decode("") + fallback);
                                        u.this.a_5.a(fallback);
                                        switched = true;
                                    }
                                }

                                // Delay is 0 when the de setting is on and the target has just
                                // switched. Otherwise, with l() it is 2 to the power i() seconds,
                                // so i() of 3 gives 8000 ms; otherwise it is k() milliseconds.
                                long delay = sdk.a(com.applovin.impl.sdk.c.b.de).booleanValue() && switched ? 0L
                                        : u.this.a_5.l() ? TimeUnit.SECONDS.toMillis((long) Math.pow(2.0D, u.this.a_5.i()))
                                        : u.this.a_5.k();
                                sdk.S().a(u.this, u.this.e, delay);
                                return;
                            }

                            if(fallback != null && fallback.equals(u.this.a_5.a())) {
                                u.this.c(u.this.g);
                            } else {
                                u.this.c(u.this.f);
                            }
                        }
                    }

                    u.this.a(code, message, response);
                }

                @Override
                public void a(T response, int code) {
                    u.this.a_5.a(0);
                    u.this.a(response, code);
                }
            };
        }
    }

    /**
     * Stores key.b() in the K() settings under the key, then calls a() on those settings.
     */
    private <ST> void c(com.applovin.impl.sdk.c.b<ST> key) {
        if(key != null) {
            com.applovin.impl.sdk.c.c_2 settings = this.d().K();
            settings.a(key, key.b());
            settings.a();
        }

    }

    @Override
    public abstract void a(int code, String message, T response);

    public void a(com.applovin.impl.sdk.c.b<String> key) {
        this.f = key;
    }

    public void a(o.a priority) {
        this.e = priority;
    }

    @Override
    public abstract void a(T response, int code);

    public void b(com.applovin.impl.sdk.c.b<String> key) {
        this.g = key;
    }

    @Override
    public void run() {
        com.applovin.impl.sdk.network.b network = this.d().R();
        int errorCode;
        // Early failures skip the retry callback and go straight to the subclass: -22 when both
        // c() and d() are false, and -900 for a target that is missing or shorter than four
        // characters.
        if(!this.d().c() && !this.d().d()) {
            com.applovin.impl.sdk.v.i(StringDecoder.decode(""), StringDecoder.decode(""));
            errorCode = -22;
        } else {
            if(StringUtils.isValidString(this.a_5.a()) && this.a_5.a().length() >= 4) {
                if(TextUtils.isEmpty(this.a_5.b())) {
                    String method = StringDecoder.decode(this.a_5.e() != null ? "" : "");
                    this.a_5.b(method);
                }

                network.a(this.a_5, this.d, this.c);
                return;
            }

            this.d(StringDecoder.decode(""));
            errorCode = -900;
        }

        this.a(errorCode, null, null);
    }
}
