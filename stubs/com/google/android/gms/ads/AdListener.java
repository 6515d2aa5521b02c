/* Stand-in for Google Mobile Ads' listener, old API (com.google.android.gms.ads.AdListener; the SDK is a service not rebuilt here): the callbacks the app overrides, and opened/closed through which the stand-in reports a shown ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
