/* Stand-in for Facebook Audience Network's interstitial listener (com.facebook.ads.InterstitialAdListener; the SDK is a service not rebuilt here): the callbacks the app implements. */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
