/* Stand-in for MoPub's load errors (com.mopub.mobileads.MoPubErrorCode; the SDK is a service not rebuilt here): the one the stand-in reports. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID
}
