/* Stand-in for Facebook Audience Network's native-ad base (com.facebook.ads.NativeAdBase with its load config; the SDK is a service not rebuilt here): only the members the app calls; see NativeAd. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    private final String placementId;

    NativeAdBase(String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        final NativeAdListener listener = config.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(NativeAdBase.this, new AdError(1001, "No fill"));
                    return;
                }
                // Only onError or onAdLoaded are called here; the real SDK also calls
                // onMediaDownloaded once the ad's media is fetched.
                listener.onAdLoaded(NativeAdBase.this);
            }
        });
    }

    public class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static class NativeLoadAdConfig {
        private final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
