/* Stand-in for MoPub's native-ad errors (com.mopub.nativeads.NativeErrorCode; the SDK is a service not rebuilt here): the one the stand-in reports. */
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_INVALID_REQUEST(1);

    private final int intCode;

    NativeErrorCode(int intCode) {
        this.intCode = intCode;
    }

    public int getIntCode() {
        return intCode;
    }
}
