/* Stand-in for Facebook Audience Network's load error (com.facebook.ads.AdError; the SDK is a service not rebuilt here): only the members the app calls. */
package com.facebook.ads;

public class AdError {
    private final int errorCode;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
