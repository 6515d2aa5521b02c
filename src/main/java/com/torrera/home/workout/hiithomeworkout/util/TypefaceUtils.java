/*
 * Loads fonts from assets and keeps each in a HashMap keyed by asset path, so a font is read once
 * and later requests return the same Typeface. A failed load returns null and is not cached, so
 * the next request tries again. The map and the fields holding the last path and context are
 * static, shared by every caller and used without locking.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.content.Context;
import android.graphics.Typeface;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;

import java.util.HashMap;

/**
 * Description: 字体工具类
 *
 *         从 assets 加载字体并缓存。
 */
public class TypefaceUtils {

    private static HashMap<String, Typeface> typefaceCache = new HashMap<String, Typeface>();

    private static Typeface currentTypeface;
    private static String assetPath;
    private static Context appContext;

    private TypefaceUtils() {
    }


    public static Typeface getTypeface(String assetPath, Context context) {
        return loadTypeface(assetPath, context);
    }

    public static Typeface loadTypeface(String assetPath, Context context) {

        TypefaceUtils.assetPath = assetPath;
        TypefaceUtils.appContext = context;

        currentTypeface = typefaceCache.get(TypefaceUtils.assetPath);

        if (currentTypeface == null) {

            try {
                currentTypeface = Typeface.createFromAsset(appContext.getAssets(), TypefaceUtils.assetPath);
            } catch (Exception e) {
                return null;
            }

            typefaceCache.put(TypefaceUtils.assetPath, currentTypeface);
        }

        return currentTypeface;
    }


    public static Typeface getDefaultTypeface() {
        // getDefaultTypeface and getAltTypeface both use MyApp.instance as the context, so the
        // application object must exist before either is called.
        return getTypeface(StringDecoder.decode(""), MyApp.instance);
    }

    public static Typeface getAltTypeface() {
        return getTypeface(StringDecoder.decode(""), MyApp.instance);
    }
}
