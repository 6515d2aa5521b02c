package com.bytedance.a.a.a;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class r {

    static w g;

    private final List<n> d = new ArrayList<>();

    @NonNull
    private final a a;

    @NonNull
    private final j_2 c;

    @Nullable
    private final WebView b;

    private o e;

    private volatile boolean f = false;

    private void b() {
        if (f) {
            i_2.a(new IllegalStateException(StringDecoder.decode("")));
        }
    }

    r(j_2 builder) {
        c = builder;
        v ruleSet = null;
        if (builder.h && g != null) {
            ruleSet = g.a(builder.k);
        }
        if (builder.a != null) {
            a = builder.b == null ? new z() : builder.b;
        } else {
            a = builder.b;
        }
        a.a(builder, ruleSet);
        b = builder.a;
        d.add(builder.j);
        i_2.a(builder.f);
        y.a(builder.g);
    }

    public static j_2 a(@NonNull WebView webView) {
        return new j_2(webView);
    }

    public r a(String moduleName, @NonNull e_2<?, ?> module) {
        return this.a(moduleName, null, module);
    }

    public r a(String methodName, @NonNull d_2.b handler) {
        return this.a(methodName, null, handler);
    }

    @NonNull
    @UiThread
    public r a(@NonNull String moduleName, @Nullable String methodName, @NonNull e_2<?, ?> handler) {
        b();
        a.g.a(moduleName, handler);
        if (this.e != null) {
            this.e.a(moduleName);
        }
        return this;
    }

    @NonNull
    @UiThread
    public r a(@NonNull String name, @Nullable String methodName, @NonNull d_2.b handler) {
        b();
        a.g.a(name, handler);
        if (this.e != null) {
            this.e.a(name);
        }
        return this;
    }

    public void a() {
        if(f){
            return;
        }
        a.b();
        f = true;
        for(n fallbackHandler : d){
            if (fallbackHandler != null) {
                fallbackHandler.a();
            }
        }
    }

}
