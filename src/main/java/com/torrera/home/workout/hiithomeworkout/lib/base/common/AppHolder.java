package com.torrera.home.workout.hiithomeworkout.lib.base.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import f.b3.w.k0;
import f.p1;

import java.lang.reflect.Method;

public final class AppHolder {

    private static Application application;

    private static Class<? extends Activity> activityClass;

    public static final AppHolder instance = new AppHolder();

    private AppHolder() {
    }

    @j.b.a.d_2
    public final Application getApplication() {
        Application app = application;

        if (app == null) {
            k0.m(StringDecoder.decode(""));
        }

        return app;
    }

    // Resolved reflectively; any failure leaves the result false.
    private final boolean isTranslucent(Activity activity) {
        boolean istranslucent = false;
        try {
            Class<?> localclass =
                Class.forName(StringDecoder.decode(""));
            Object localobject =
                localclass.getField(StringDecoder.decode("")).get(null);
            if (localobject == null) {
                throw new p1(StringDecoder.decode(""));
            }
            int[] attrs = (int[]) localobject;

            TypedArray styledAttributes =
                activity.obtainStyledAttributes(attrs);

            k0.a(styledAttributes,
                StringDecoder.decode(""));

            Method method =
                ActivityInfo.class.getMethod(StringDecoder.decode(""),
                    TypedArray.class);
            k0.a(method,
                StringDecoder.decode(""));
            method.setAccessible(true);
            localobject = method.invoke(null, styledAttributes);
            if (localobject == null) {
                throw new p1(StringDecoder.decode(""));
            }
            istranslucent = (Boolean) localobject;
            method.setAccessible(false);
        } catch (Exception exception) {

        }
        return istranslucent;
    }

    public final void init(@j.b.a.d_2 Application application,
                           @j.b.a.d_2 Class<? extends Activity> activityClass) {
        k0.f(application, StringDecoder.decode(""));
        k0.f(activityClass, StringDecoder.decode(""));

        AppHolder.application = application;
        AppHolder.activityClass = activityClass;
    }
}
