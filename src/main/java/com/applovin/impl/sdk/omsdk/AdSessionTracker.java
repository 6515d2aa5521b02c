/*
 * Wraps one Open Measurement ad session for one ad. startSession builds a configuration and a
 * context through the two abstract hooks, creates the AdSession and its AdEvents, lets
 * onSessionStarted act, starts the session and only then marks it active. Every later call (view
 * registration, loaded, impression, video error, end) goes through runIfSessionActive, which runs
 * the action on the UI thread and does nothing unless a start has completed and no end has run
 * since. An event whose runnable runs before the start runnable has set sessionActive is dropped,
 * not held back. In this class, adSession, adEvents and sessionActive are read and written only
 * inside UI-thread runnables.
 */
package com.applovin.impl.sdk.omsdk;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.Logger;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.sdk.AppLovinSdkUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.iab.omid.library.applovin.adsession.AdEvents;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.ErrorType;

import java.util.Collections;
import java.util.List;

/**
 * Open Measurement session tracker base.
 */
public abstract class AdSessionTracker
{

    protected final AppLovinAdBase       ad;
    protected final Logger               logger;
    protected final SdkCore              sdk;
    protected final String               adKey;

    /**
     * Null until a start gets past createAdSession, and null again after endSession; while it is
     * non-null, startSession returns early.
     */
    protected       AdSession adSession;
    protected       AdEvents  adEvents;
    /**
     * Set only after adSession.start() and cleared at the start of endSession; runIfSessionActive
     * checks it on the UI thread, not when the caller asks.
     */
    protected       boolean   sessionActive;

    public AdSessionTracker(final AppLovinAdBase ad)
    {
        this.ad = ad;
        this.sdk = ad.getSdk();
        this.logger = ad.getSdk().getLogger();
        // Built from the ad's id number and DSP name, and used as the log tag for every message
        // this tracker writes.
        this.adKey = StringDecoder.decode("") + ad.getAdIdNumber() + StringDecoder.decode("") + ad.getDspName();
    }

    /**
     * Create session configuration.
     */
    @Nullable
    protected abstract AdSessionConfiguration createSessionConfiguration();

    /**
     * Create session context.
     *
     * @param adWebView ad web view for that session
     */
    @Nullable
    protected abstract AdSessionContext createSessionContext(@Nullable WebView adWebView);

    public void registerAdView(View adView)
    {
        // The empty list still reaches removeAllFriendlyObstructions, so this also clears any
        // obstructions that an earlier call registered.
        registerAdViewWithObstructions(adView, Collections.<TrackingObstruction>emptyList());
    }

    public void registerAdViewWithObstructions(final View adView, final List<TrackingObstruction> obstructions)
    {
        runIfSessionActive(StringDecoder.decode("") + adView, new Runnable()
        {
            @Override
            public void run()
            {
                adSession.registerAdView(adView);
                // Obstructions are replaced, not merged: each call drops all earlier ones before
                // adding the given list.
                adSession.removeAllFriendlyObstructions();

                for (final TrackingObstruction obstruction : obstructions)
                {
                    // Entries without a view are skipped, not passed to the session.
                    if (obstruction.getView() == null) continue;

                    // Each obstruction has its own try, so one that the session rejects is logged
                    // and the rest are still added.
                    try
                    {
                        adSession.addFriendlyObstruction(obstruction.getView(), obstruction.getPurpose(), obstruction.getReason());
                    }
                    catch (final Throwable th)
                    {
                        logger.error(adKey, StringDecoder.decode("") + obstruction + StringDecoder.decode(""), th);
                    }
                }
            }
        });
    }

    /**
     * Hook called on the UI thread after AdEvents exists and before adSession.start(); the default
     * does nothing.
     */
    protected void onSessionStarted(final AdSession adSession) {}

    public void reportVideoError(final String description)
    {
        runIfSessionActive(StringDecoder.decode(""), new Runnable()
        {
            @Override
            public void run()
            {
                adSession.error(ErrorType.VIDEO, description);
            }
        });
    }

    /**
     * Any Throwable from the action is logged with the description and swallowed, so callers never
     * learn whether the event reached the session.
     */
    protected void runIfSessionActive(final String description, final Runnable action)
    {
        AppLovinSdkUtils.runOnUiThread(new Runnable()
        {
            public void run()
            {
                try
                {
                    if (!sessionActive) return;
                    logger.info(adKey, StringDecoder.decode("") + description);
                    action.run();
                }
                catch (final Throwable th)
                {
                    logger.error(adKey, StringDecoder.decode("") + description, th);
                }
            }
        });
    }

    public void startSession()
    {
        // Passes a null web view; the HTML tracker hands it on to its context as is, and the
        // native tracker ignores it.
        startSession(null);
    }

    public void startSession(@Nullable final WebView adWebView)
    {
        AppLovinSdkUtils.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // When the ad has Open Measurement disabled, nothing is created and every later
                // event stays a no-op.
                if (!ad.isOpenMeasurementEnabled())
                {
                    logger.warn(adKey, StringDecoder.decode(""));
                    return;
                }
                // A second start while a session exists does nothing; after endSession has nulled
                // adSession, a new session can be started.
                if (adSession != null)
                {
                    logger.debug(adKey, StringDecoder.decode("") + ad);
                    return;
                }

                logger.info(adKey, StringDecoder.decode(""));

                final AdSessionConfiguration sessionConfig = createSessionConfiguration();
                // Both hooks log their own errors and return null; returning here leaves adSession
                // null, so a later startSession can try again.
                if (sessionConfig == null) return;

                final AdSessionContext sessionContext = createSessionContext(adWebView);
                if (sessionContext == null) return;

                try
                {
                    // A failure here is logged and the start abandoned, with adSession still null.
                    adSession = AdSession.createAdSession(sessionConfig, sessionContext);
                }
                catch (final Throwable e)
                {
                    logger.error(adKey, StringDecoder.decode(""), e);
                    return;
                }
                try
                {
                    adEvents = AdEvents.createAdEvents(adSession);
                }
                catch (final Throwable e)
                {
                    logger.error(adKey, StringDecoder.decode(""), e);
                    return;
                }

                // Runs before start() so a subclass can still set up the session.
                onSessionStarted(adSession);

                adSession.start();
                sessionActive = true;

                logger.info(adKey, StringDecoder.decode(""));
            }
        });
    }

    public void notifyLoaded()
    {
        runIfSessionActive(StringDecoder.decode(""), new Runnable()
        {
            @Override
            public void run()
            {
                adEvents.loaded();
            }
        });
    }

    public void notifyImpression()
    {
        runIfSessionActive(StringDecoder.decode(""), new Runnable()
        {
            @Override
            public void run()
            {
                adEvents.impressionOccurred();
            }
        });
    }

    public void endSession()
    {
        runIfSessionActive(StringDecoder.decode(""), new Runnable()
        {
            public void run()
            {
                // Clearing the flag first drops any event runnables that run after this; nulling
                // adSession lets startSession build a fresh session.
                sessionActive = false;
                adSession.finish();
                adSession = null;
            }
        });
    }

}
