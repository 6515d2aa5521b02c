/* Stand-in for MoPub's native-ad request (com.mopub.nativeads.RequestParameters, its Builder and asset names; the SDK is a service not rebuilt here). */
package com.mopub.nativeads;

import java.util.EnumSet;

public class RequestParameters {
    public enum NativeAdAsset {
        TITLE, TEXT, CALL_TO_ACTION_TEXT, MAIN_IMAGE, ICON_IMAGE
    }

    public static class Builder {
        public Builder desiredAssets(EnumSet<NativeAdAsset> assets) {
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
