/* Stand-in for Facebook Audience Network's native-ad listener (com.facebook.ads.NativeAdListener; the SDK is a service not rebuilt here): the callbacks the app implements. */
package com.facebook.ads;

public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
