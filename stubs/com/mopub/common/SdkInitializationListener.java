/* Stand-in for MoPub's start-up listener (com.mopub.common.SdkInitializationListener; the SDK is a service not rebuilt here). */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
