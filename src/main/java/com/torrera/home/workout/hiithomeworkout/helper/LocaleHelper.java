package com.torrera.home.workout.hiithomeworkout.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/** Keeps a screen in the language of the app. */
public final class LocaleHelper {

    private LocaleHelper() {
    }

    /** Gives the activity's resources the locale of the app's context. */
    public static void applyLocale(Activity activity, Context appContext) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(appContext.getResources().getConfiguration().getLocales().get(0));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
