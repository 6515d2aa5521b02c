/* Stand-in for Google Mobile Ads' native ad, old API (com.google.android.gms.ads.formats.UnifiedNativeAd; the SDK is a service not rebuilt here): a blank ad, and the listener the app implements. */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
