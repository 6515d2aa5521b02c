/* Stand-in for MoPub's loaded native ad (com.mopub.nativeads.NativeAd; the SDK is a service not rebuilt here): a blank ad whose view is made by the renderer it was loaded with. */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    private final MoPubAdRenderer renderer;

    NativeAd(MoPubAdRenderer renderer) {
        this.renderer = renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
    }
}
