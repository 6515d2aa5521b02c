package com.torrera.home.workout.hiithomeworkout.lib.ads;

/**
 * The ad networks of the waterfalls, under the names the loaders and the settings use:
 * AdmobConfig (AdMob), AdRequestFactory (Facebook; its native ad in the native waterfalls),
 * FacebookNative (Facebook's native ad in the interstitial waterfall), AdSourceFactory (MoPub),
 * AppLovinConfig (AppLovin MAX). Each has the key its ad units are listed under in the settings.
 * The other names are compared with by WeightedPicker and the native waterfalls but stand for no
 * network a loader knows (g is "none picked"); they have no key.
 */
public enum AdType {
    g(null),
    AdmobConfig("admob"),
    AdRequestFactory("facebook"),
    FacebookNative("facebook_native"),
    AdSourceFactory("mopub"),
    AppLovinConfig("applovin"),
    b_3(null), c(null), d(null), e(null), f(null),
    Excluded(null),
    Unsupported(null);

    private final String key;

    AdType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String key() {
        return key;
    }

    /** Whether a name from the settings is a network the loaders know. */
    public static boolean isValidName(String name) {
        for (AdType type : values()) {
            if (type.key != null && type.name().equals(name)) {
                return true;
            }
        }
        return false;
    }
}
