package com.applovin.impl.sdk.e;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public abstract class r extends com.applovin.impl.sdk.e.a {
    private final AppLovinAdLoadListener a;
    private final r.a c;

    r(com.applovin.impl.a.e_2 adContext, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
        if(adContext == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            this.a = listener;
            this.c = (r.a)adContext;
        }
    }

    public static r a(com.applovin.impl.sdk.utils.p response, com.applovin.impl.a.e_2 adContext, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
        return new r.d_2(response, adContext, listener, sdk);
    }

    public static r a(String json, JSONObject adObject, JSONObject responseObject, com.applovin.impl.sdk.ad.b displayType, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
        r.a adContext = new r.a(adObject, responseObject, displayType, sdk);
        return new r.b(json, adContext, listener, sdk);
    }

    public static r a(JSONObject adObject, JSONObject responseObject, com.applovin.impl.sdk.ad.b displayType, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
        r.a adContext = new r.a(adObject, responseObject, displayType, sdk);
        return new r.c_2(adContext, listener, sdk);
    }

    void a(com.applovin.impl.a.f_2 errorCode) {
        this.d(StringDecoder.decode("") + errorCode);
        com.applovin.impl.a.l.a(this.c, this.a, errorCode, -6, this.b_3);
    }

    void a(com.applovin.impl.sdk.utils.p response) {
        if(response == null) {
            return;
        }
        int itemCount = this.c.a();
        this.a(StringDecoder.decode("") + itemCount);
        this.c.a(response);
        com.applovin.impl.sdk.e.a task;
        com.applovin.impl.a.f_2 errorCode;
        if(com.applovin.impl.a.l.a(response)) {
            int maxItems = this.b_3.a(com.applovin.impl.sdk.c.b.ei).intValue();
            if(itemCount < maxItems) {
                this.a(StringDecoder.decode(""));
                task = new x(this.c, this.a, this.b_3);
                this.b_3.S().a(task);
                return;
            }

            this.d(StringDecoder.decode("") + maxItems);
            errorCode = com.applovin.impl.a.f_2.h;
        } else {
            if(com.applovin.impl.a.l.b(response)) {
                this.a(StringDecoder.decode(""));
                task = new t(this.c, this.a, this.b_3);
                this.b_3.S().a(task);
                return;
            }

            this.d(StringDecoder.decode(""));
            errorCode = com.applovin.impl.a.f_2.i;
        }

        this.a(errorCode);
    }

    @Nullable
    protected com.applovin.impl.sdk.utils.p e(String json) {
        try {
            return com.applovin.impl.sdk.utils.q.a(json, this.b_3);
        } catch (Throwable ex) {
            this.a(StringDecoder.decode(""), ex);
            this.a(com.applovin.impl.a.f_2.e);
            return null;
        }
    }

    private static final class a extends com.applovin.impl.a.e_2 {
        a(JSONObject adObject, JSONObject responseObject, com.applovin.impl.sdk.ad.b displayType, com.applovin.impl.sdk.m sdk) {
            super(adObject, responseObject, displayType, sdk);
        }

        void a(com.applovin.impl.sdk.utils.p item) {
            if(item == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            } else {
                this.a.add(item);
            }
        }
    }

    private static final class d_2 extends r {
        private final com.applovin.impl.sdk.utils.p a;

        d_2(com.applovin.impl.sdk.utils.p response, com.applovin.impl.a.e_2 adContext, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
            super(adContext, listener, sdk);
            if(response == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            } else if(adContext == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            } else if(listener == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            } else {
                this.a = response;
            }
        }

        @Override
        public void run() {
            this.a(StringDecoder.decode(""));
            this.a(this.a);
        }
    }

    private static final class b extends r {
        private final String a;

        b(String json, com.applovin.impl.a.e_2 adContext, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
            super(adContext, listener, sdk);
            this.a = json;
        }

        @Override
        public void run() {
            this.a(this.e(this.a));
        }
    }

    private static final class c_2 extends r {
        private final JSONObject a;

        c_2(com.applovin.impl.a.e_2 adContext, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
            super(adContext, listener, sdk);
            this.a = adContext.c();
        }

        @Override
        public void run() {
            com.applovin.impl.a.f_2 errorCode;
            this.a(StringDecoder.decode(""));
            String json = JsonUtils.getString(this.a, StringDecoder.decode(""), null);
            if(StringUtils.isValidString(json)) {
                if(json.length() >= this.b_3.a(com.applovin.impl.sdk.c.b.eh).intValue()) {
                    this.d(StringDecoder.decode(""));
                    errorCode = com.applovin.impl.a.f_2.e;
                    this.a(errorCode);
                } else {
                    this.a(this.e(json));
                }
            } else {
                this.d(StringDecoder.decode(""));
                errorCode = com.applovin.impl.a.f_2.i;
                this.a(errorCode);
            }
        }
    }
}
