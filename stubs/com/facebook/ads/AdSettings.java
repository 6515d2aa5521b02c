/* Stand-in for Facebook Audience Network's settings (com.facebook.ads.AdSettings; the SDK is a service not rebuilt here): only the member the app calls. */
package com.facebook.ads;

public class AdSettings {
    private static boolean debugBuild;

    public static void setDebugBuild(boolean debug) {
        debugBuild = debug;
    }
}
