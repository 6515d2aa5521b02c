/* Stand-in for Google Mobile Ads' ad request, old API (com.google.android.gms.ads.AdRequest and its Builder; the SDK is a service not rebuilt here). */
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code a request with no ad-unit id fails with. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
