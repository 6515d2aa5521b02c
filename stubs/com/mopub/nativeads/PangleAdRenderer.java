/* Stand-in for MoPub's Pangle-mediation native-ad renderer (com.mopub.nativeads.PangleAdRenderer; the SDK is a service not rebuilt here): draws a blank ad from the binder's layout. */
package com.mopub.nativeads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PangleAdRenderer implements MoPubAdRenderer {
    private final PangleAdViewBinder binder;

    public PangleAdRenderer(PangleAdViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }
}
