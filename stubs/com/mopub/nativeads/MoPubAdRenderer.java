/* Stand-in for MoPub's native-ad renderer type (com.mopub.nativeads.MoPubAdRenderer; the SDK is a service not rebuilt here): a renderer makes the ad's view from its layout. */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface MoPubAdRenderer {
    View createAdView(Context context, ViewGroup parent);
}
