/*
 * Supplies the session setup for HTML display ads. The configuration counts the impression when
 * the ad is loaded, with impression events owned natively and no owner for media events. The
 * context ties the session to the ad's web view, the OM partner, the content URL and the custom
 * reference data. Both hooks log and return null on any Throwable, which makes startSession stop
 * without creating a session.
 */
package com.applovin.impl.sdk.omsdk;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.ad.RegularAdImpl;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

/**
 * Open Measurement session tracker for html ads
 */
public class HtmlAdSessionTracker
        extends AdSessionTracker
{
    public HtmlAdSessionTracker(final RegularAdImpl ad)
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
            // Arguments are creative type, impression type, impression owner, media-events owner,
            // and false for not isolating verification scripts.
            sessionConfig = AdSessionConfiguration.createAdSessionConfiguration(CreativeType.HTML_DISPLAY, ImpressionType.LOADED, Owner.NATIVE, Owner.NONE, false);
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
            // adWebView is null when the no-argument startSession was used; it is passed through
            // unchecked.
            context = AdSessionContext.createHtmlAdSessionContext(sdk.getOmidManager().createPartner(), adWebView, ad.getOpenMeasurementContentUrl(), ad.getOpenMeasurementCustomReferenceData());
        }
        catch (final Throwable e)
        {
            logger.error(adKey, StringDecoder.decode(""), e);
        }
        return context;
    }
}
