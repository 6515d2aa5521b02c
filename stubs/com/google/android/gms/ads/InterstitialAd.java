/*
 * Stand-in for Google Mobile Ads' interstitial, old API (com.google.android.gms.ads.InterstitialAd; the
 * SDK is a service not rebuilt here): only the members the app calls. loadAd() makes no network call: it
 * loads a blank ad (or fails with ERROR_CODE_INVALID_REQUEST when the ad-unit id is empty) on the main
 * thread; show() reports the blank ad opened and, as it has nothing to draw, closed right after.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClosed();
            }
        });
    }
}
