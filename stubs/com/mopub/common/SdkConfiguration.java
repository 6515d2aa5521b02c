/* Stand-in for MoPub's start-up settings (com.mopub.common.SdkConfiguration and its Builder; the SDK is a service not rebuilt here): the builder calls the app makes. */
package com.mopub.common;

public class SdkConfiguration {
    private final String adUnitId;

    private SdkConfiguration(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(adUnitId);
        }
    }
}
