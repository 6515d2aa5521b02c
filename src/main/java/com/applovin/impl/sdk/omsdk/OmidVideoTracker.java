/*
 * Reports video ad playback to the Open Measurement SDK through an OMID native ad session. The
 * constructor turns the ad's skip offset into VastProperties. The inherited session setup calls
 * createSessionConfiguration and createSessionContext, and the latter turns the ad's verification
 * events into verification script resources and fires error trackers for the events it cannot use.
 * onSessionStarted then builds the MediaEvents object used by the playback methods. Each public
 * track or notify method wraps its OMID call in a Runnable handed to runIfSessionActive, and
 * atomic flags guard the start, quartile and buffering events.
 */
package com.applovin.impl.sdk.omsdk;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.applovin.impl.vast.ApiAd;
import com.applovin.impl.vast.ErrorCode;
import com.applovin.impl.vast.VastEvent;
import com.applovin.impl.vast.VastTracker;
import com.applovin.impl.vast.VastTrackingEvent;
import com.applovin.impl.vast.VastUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.iab.omid.library.applovin.adsession.AdSession;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ErrorType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;
import com.iab.omid.library.applovin.adsession.VerificationScriptResource;
import com.iab.omid.library.applovin.adsession.media.InteractionType;
import com.iab.omid.library.applovin.adsession.media.MediaEvents;
import com.iab.omid.library.applovin.adsession.media.Position;
import com.iab.omid.library.applovin.adsession.media.VastProperties;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class OmidVideoTracker extends AdSessionTracker {
    private final ApiAd ad;
    private final VastProperties vastProperties;

    /**
     * Toggled by trackBufferStart and trackBufferFinish so buffer start and buffer finish are
     * forwarded only in alternation; a finish with no pending start is dropped.
     */
    private final AtomicBoolean buffering = new AtomicBoolean();
    /**
     * One-shot flags: start and each of the three quartiles are forwarded at most once per
     * tracker, because nothing here resets them.
     */
    private final AtomicBoolean started = new AtomicBoolean();
    private final AtomicBoolean firstQuartileTracked = new AtomicBoolean();
    private final AtomicBoolean midpointTracked = new AtomicBoolean();
    private final AtomicBoolean thirdQuartileTracked = new AtomicBoolean();

    /**
     * Assigned in onSessionStarted; trackStart, trackVolumeChange and the quartile, complete,
     * pause, resume, buffer, skip and click methods all call through it.
     */
    private MediaEvents mediaEvents;

    /**
     * The VastProperties are computed once here and reused by notifyLoaded. For example, a skip
     * offset of 5.0 gives skippable properties with offset 5.0, autoplay true and a standalone
     * position.
     */
    public OmidVideoTracker(ApiAd ad) {
        super(ad);
        this.ad = ad;
        float skipOffset = this.ad.getSkipOffset();
        // A skip offset of -1 marks media that cannot be skipped
        this.vastProperties = ad.getSkipOffset() == -1
                ? VastProperties.createVastPropertiesForNonSkippableMedia(true, Position.STANDALONE)
                : VastProperties.createVastPropertiesForSkippableMedia(skipOffset, true, Position.STANDALONE);
    }

    @Override
    @Nullable
    protected AdSessionConfiguration createSessionConfiguration() {
        AdSessionConfiguration adSessionConfiguration = null;
        try {
            // Video creative, with the impression counted when rendering begins, native ownership
            // of both impression and media events, and verification scripts not isolated. Any
            // Throwable is logged and null is returned.
            adSessionConfiguration =
                    AdSessionConfiguration.createAdSessionConfiguration(CreativeType.VIDEO, ImpressionType.BEGIN_TO_RENDER,
                            Owner.NATIVE, Owner.NATIVE, false);
        } catch (Throwable th) {
            logger.logError(adKey, StringDecoder.decode(""), th);
        }
        return adSessionConfiguration;
    }

    @Override
    @Nullable
    protected AdSessionContext createSessionContext(@Nullable WebView webView) {
        //noinspection ConstantConditions
        assert ad.getAdVerifications() != null;

        final List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();

        // Each verification event either contributes script resources and is skipped by continue,
        // or falls through to fire its error channels with one of two codes.
        for (final VastEvent event : ad.getAdVerifications().getEvents()) {
            List<VastTracker> trackers = event.getTrackers();

            ErrorCode errorCode;
            Set<VastTrackingEvent> channels;

            // An event with no trackers at all is reported as VERIFICATION_FAILED (see the final
            // else).
            if (!trackers.isEmpty()) {
                List<VastTracker> targetTrackers = new ArrayList<>();
                // Only trackers whose name matches a fixed name, ignoring case, are used. If
                // trackers exist but none match, the event is reported as
                // VERIFICATION_NOT_SUPPORTED.
                for (VastTracker vastTracker : trackers) {
                    if (StringDecoder.decode("").equalsIgnoreCase(vastTracker.getName())) {
                        targetTrackers.add(vastTracker);
                    }
                }
                if (!targetTrackers.isEmpty()) {
                    final List<URL> vendorUrls = new ArrayList<>();
                    for (VastTracker target : targetTrackers) {
                        // A malformed tracker value is logged and skipped, so the other trackers
                        // of the same event can still yield URLs.
                        try {
                            vendorUrls.add(new URL(target.getValue()));
                        } catch (Throwable th) {
                            logger.logError(adKey, StringDecoder.decode(""), th);
                        }
                    }

                    if (!vendorUrls.isEmpty()) {
                        final String parameters = event.getUrl();
                        final String vendorKey = event.getEventName();

                        // Resources are built when the event has no parameters, or when it has a
                        // vendor key. Parameters without a vendor key fall through to
                        // VERIFICATION_FAILED, as does a matched event whose URLs all failed to
                        // parse.
                        if (!StringUtils.isValidString(parameters) || StringUtils.isValidString(vendorKey)) {
                            for (final URL vendorUrl : vendorUrls) {
                                final VerificationScriptResource resource;
                                // With parameters, the vendor key and parameters go into each
                                // resource; without them, only the URL is used. For example, two
                                // matching trackers where one URL is malformed, plus a non-empty
                                // event URL and name, yield one resource with parameters.
                                if (StringUtils.isValidString(parameters)) {
                                    resource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendorKey, vendorUrl, parameters);
                                } else {
                                    resource
                                            = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(vendorUrl);
                                }
                                verificationScriptResources.add(resource);
                            }
                            continue;
                        }
                    }
                    channels = event.getChannels();
                    errorCode = ErrorCode.VERIFICATION_FAILED;
                } else {
                    channels = event.getChannels();
                    errorCode = ErrorCode.VERIFICATION_NOT_SUPPORTED;
                }
            } else {
                channels = event.getChannels();
                errorCode = ErrorCode.VERIFICATION_FAILED;
            }

            // Runs only for events that produced no resources; resource-producing events skip it
            // via continue.
            VastUtils.fireErrorTrackingEvents(channels, errorCode, sdk);
        }

        final String omidJsServiceContent = sdk.getOpenMeasurementManager().getOmidJsServiceContent();
        // Without the OMID JS service script no context can be built, so null is returned after
        // the error firing above has already happened.
        if (TextUtils.isEmpty(omidJsServiceContent)) {
            logger.logErrorMessage(adKey, StringDecoder.decode(""));
            return null;
        }

        AdSessionContext adSessionContext = null;
        try {
            // A native context combines the partner, the service script, the collected resources
            // (possibly empty), and the ad's content URL and custom reference data. A Throwable
            // yields null after logging.
            adSessionContext =
                    AdSessionContext.createNativeAdSessionContext(sdk.getOpenMeasurementManager().getPartner(),
                            omidJsServiceContent,
                            verificationScriptResources,
                            ad.getOpenMeasurementContentUrl(),
                            ad.getOpenMeasurementCustomReferenceData());
        } catch (Throwable e) {
            logger.logError(adKey, StringDecoder.decode(""), e);
        }
        return adSessionContext;
    }

    public void trackStart(final float duration, final boolean muted) {
        // Only the first call forwards; later calls are ignored even if the duration or mute state
        // differs. Volume is sent as 0 when muted and 1 otherwise.
        if (started.compareAndSet(false, true)) {
            runIfSessionActive(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.start(duration, muted ? 0f : 1f);
                }
            });
        }
    }

    @Override
    public void registerAdViewWithObstructions(final View adView, final List<TrackingObstruction> obstructions) {
        // The label includes the view's string form.
        runIfSessionActive(StringDecoder.decode("") + adView, new Runnable() {
            @Override
            public void run() {
                adSession.registerAdView(adView);
                // Clearing first makes each call replace the previous obstruction set instead of
                // adding to it.
                adSession.removeAllFriendlyObstructions();
                for (final TrackingObstruction obstruction : obstructions) {
                    // Obstructions without a view are skipped. A failure on one is logged and the
                    // loop continues with the rest.
                    if (obstruction.getView() != null) {
                        try {
                            adSession.addFriendlyObstruction(obstruction.getView(), obstruction.getPurpose(), obstruction.getReason());
                        } catch (Throwable th) {
                            logger.logError(adKey, StringDecoder.decode("") + obstruction + StringDecoder.decode(""), th);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onSessionStarted(AdSession adSession) {
        try {
            // On failure mediaEvents stays unassigned and the error is only logged.
            this.mediaEvents = MediaEvents.createMediaEvents(adSession);
        } catch (Throwable th) {
            logger.logError(adKey, StringDecoder.decode(""), th);
        }
    }

    @Override
    public void reportVideoError(final String string) {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                // The message is passed through unchanged under the VIDEO error type.
                adSession.error(ErrorType.VIDEO, string);
            }
        });
    }

    public void trackVolumeChange(final boolean muted) {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                // The same 0 or 1 mapping as trackStart; no intermediate volume levels are
                // reported.
                mediaEvents.volumeChange(muted ? 0f : 1f);
            }
        });
    }

    @Override
    public void notifyLoaded() {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                // Sends the VastProperties fixed in the constructor.
                adEvents.loaded(vastProperties);
            }
        });
    }

    @Override
    public void notifyImpression() {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                adEvents.impressionOccurred();
            }
        });
    }

    @Override
    public void endSession() {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                // The active flag is cleared before finishing, and adSession is released, so this
                // tracker's session ends here.
                sessionActive = false;
                adSession.finish();
                adSession = null;
            }
        });
    }

    public void trackFirstQuartile() {
        // Unlike trackComplete below, each quartile is guarded so repeated progress callbacks
        // forward it once.
        if (firstQuartileTracked.compareAndSet(false, true)) {
            runIfSessionActive(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.firstQuartile();
                }
            });
        }
    }

    public void trackMidpoint() {
        if (midpointTracked.compareAndSet(false, true)) {
            runIfSessionActive(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.midpoint();
                }
            });
        }
    }

    public void trackThirdQuartile() {
        if (thirdQuartileTracked.compareAndSet(false, true)) {
            runIfSessionActive(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.thirdQuartile();
                }
            });
        }
    }

    public void trackComplete() {
        // Unguarded: every call forwards a complete event, and the same holds for pause, resume,
        // skip and click.
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.complete();
            }
        });
    }

    public void trackPause() {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.pause();
            }
        });
    }

    public void trackResume() {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.resume();
            }
        });
    }

    public void trackBufferStart() {
        // A second start while buffering is already flagged is dropped, so the SDK sees no nested
        // buffering.
        if (buffering.compareAndSet(false, true)) {
            runIfSessionActive(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.bufferStart();
                }
            });
        }
    }

    public void trackBufferFinish() {
        // Succeeds only if a start was forwarded and not yet finished, then re-arms
        // trackBufferStart.
        if (buffering.compareAndSet(true, false)) {
            runIfSessionActive(StringDecoder.decode(""), new Runnable() {
                @Override
                public void run() {
                    mediaEvents.bufferFinish();
                }
            });
        }
    }

    public void trackSkipped() {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                mediaEvents.skipped();
            }
        });
    }

    public void trackAdClick() {
        runIfSessionActive(StringDecoder.decode(""), new Runnable() {
            @Override
            public void run() {
                // Every click is reported as a CLICK user interaction.
                mediaEvents.adUserInteraction(InteractionType.CLICK);
            }
        });
    }
}
