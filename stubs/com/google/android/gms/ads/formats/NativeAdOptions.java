/* Stand-in for Google Mobile Ads' native-ad options, old API (com.google.android.gms.ads.formats.NativeAdOptions and its Builder; the SDK is a service not rebuilt here). */
package com.google.android.gms.ads.formats;

public class NativeAdOptions {
    public static class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
