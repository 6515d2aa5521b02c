/*
 * Static entry point over one shared SdkState: start hands it the caller's application context,
 * and the name and started queries read from the same state.
 */
package app.measure;

import android.content.Context;

public final class Sdk {
    private static SdkState state = new SdkState();

    private Sdk() { }

    public static String getSdkName() {
        return state.getName();
    }

    public static void start(Context appContext) {
        state.startSetup(appContext.getApplicationContext());
    }

    public static boolean isStarted() {
        return state.isStarted();
    }

}
