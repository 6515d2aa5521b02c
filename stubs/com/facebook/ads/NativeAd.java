/* Stand-in for Facebook Audience Network's native ad (com.facebook.ads.NativeAd; the SDK is a service not rebuilt here): loadAd() makes no network call; it loads a blank ad (or reports an error when the placement id is empty) on the main thread. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
