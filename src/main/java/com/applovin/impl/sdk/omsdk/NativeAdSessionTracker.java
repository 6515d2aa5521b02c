/*
 * Supplies the session setup for native display ads, with the impression counted when rendering
 * begins and impression events owned natively. Instead of a web view, the context is built from
 * the OM script text held by OmidManager and the ad's verification script resources, plus the
 * partner, content URL and custom reference data. The adWebView argument is never used here. Any
 * Throwable is logged and turned into a null result, so startSession stops without a session.
 */
package com.applovin.impl.sdk.omsdk;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

/**
 * Open Measurement session tracker for native ads
 */
public class NativeAdSessionTracker
        extends AdSessionTracker
{
    public NativeAdSessionTracker(final AppLovinNativeAdImpl ad)
    {
        super(ad);
    }

    @Nullable
    @Override
    protected AdSessionConfiguration createSessionConfiguration()
    {
        AdSessionConfiguration sessionConfig = null;
        try
        {
            // Same owners and isolation flag as the HTML tracker; only the creative type and
            // impression type differ.
            sessionConfig = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.NATIVE_DISPLAY, ImpressionType.BEGIN_TO_RENDER, Owner.NATIVE, Owner.NONE, false);
        }
        catch (final Throwable e)
        {
            logger.error(adKey, StringDecoder.decode(""), e);
        }
        return sessionConfig;
    }

    @Nullable
    @Override
    protected AdSessionContext createSessionContext(@Nullable final WebView adWebView)
    {
        AdSessionContext context = null;
        try
        {
            // getScriptContent is null until activateOmid's UI-thread read of the raw resource has
            // finished, and stays null if that read fails.
            context = AdSessionContext.createNativeAdSessionContext(sdk.getOmidManager().createPartner(), sdk.getOmidManager().getScriptContent(), ad.getOpenMeasurementVerificationScriptResources(), ad.getOpenMeasurementContentUrl(), ad.getOpenMeasurementCustomReferenceData());
        }
        catch (final Throwable e)
        {
            logger.error(adKey, StringDecoder.decode(""), e);
        }
        return context;
    }
}
