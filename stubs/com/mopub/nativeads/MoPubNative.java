/*
 * Stand-in for MoPub's native-ad loader (com.mopub.nativeads.MoPubNative; the SDK is a service not
 * rebuilt here): only the members the app calls. makeRequest() makes no network call: it loads a blank
 * NativeAd drawn by the first renderer registered (or fails with NETWORK_INVALID_REQUEST when the ad-unit
 * id is empty) on the main thread.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MoPubNative {
    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();
    private Map<String, Object> localExtras;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = localExtras;
    }

    public void makeRequest(RequestParameters parameters) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onNativeFail(NativeErrorCode.NETWORK_INVALID_REQUEST);
                    return;
                }
                listener.onNativeLoad(new NativeAd(renderers.get(0)));
            }
        });
    }

    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }
}
