/*
 * Keeps one process-wide Application and Activity class, which init stores in static fields shared
 * by the single instance. getApplication returns the stored Application and throws through the
 * Kotlin runtime helper if init has not run yet, so init must be called before it. isTranslucent
 * finds a style attribute array and a static ActivityInfo method by name through reflection. It
 * applies them to the given activity's theme and reports the boolean they yield.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.common;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.TypeCastException;

import java.lang.reflect.Method;

public final class AppHolder {

    /**
     * Null until init runs; getApplication reads it without any locking.
     */
    private static Application application;

    private static Class<? extends Activity> activityClass;

    /**
     * The only instance; the private constructor below blocks any other.
     */
    public static final AppHolder instance = new AppHolder();

    private AppHolder() {
    }

    @NotNull
    public final Application getApplication() {
        Application app = application;

        if (app == null) {
            // The helper throws here, so callers never receive null.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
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
                throw new TypeCastException(StringDecoder.decode(""));
            }
            // The static field must hold an int array of attribute ids; a null value throws
            // TypeCastException, which the catch below turns into a false result.
            int[] attrs = (int[]) localobject;

            TypedArray styledAttributes =
                activity.obtainStyledAttributes(attrs);

            Intrinsics.checkNotNullExpressionValue(styledAttributes, StringDecoder.decode(""));

            Method method =
                ActivityInfo.class.getMethod(StringDecoder.decode(""),
                    TypedArray.class);
            Intrinsics.checkNotNullExpressionValue(method, StringDecoder.decode(""));
            method.setAccessible(true);
            // The method is static, so the receiver is null; its Boolean result becomes the
            // answer, and a null result takes the same TypeCastException path to false.
            localobject = method.invoke(null, styledAttributes);
            if (localobject == null) {
                throw new TypeCastException(StringDecoder.decode(""));
            }
            istranslucent = (Boolean) localobject;
            method.setAccessible(false);
        } catch (Exception exception) {

        }
        return istranslucent;
    }

    public final void init(@NotNull Application application,
                           @NotNull Class<? extends Activity> activityClass) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(activityClass, StringDecoder.decode(""));

        // A second call replaces both stored values; nothing else in this class writes them.
        AppHolder.application = application;
        AppHolder.activityClass = activityClass;
    }
}
