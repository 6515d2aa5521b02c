/*
 * Loads one full-screen ad by trying ad networks in turn until one succeeds, then reports the
 * outcome as an application event. refillAndLoad fills a shared static queue of network types from
 * a weighted pick and starts the first one. Each per-network loader finishes through
 * onLoadFinished. On success that clears the queue. On failure it drops the head and tries the
 * next entry. Only when the queue runs dry does it report failure. The queue and the load
 * timestamp are guarded by the class lock, which the synchronized blocks and the synchronized
 * static method all share.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads.AdUnitRotator.AdUnitEntry;
import com.torrera.home.workout.hiithomeworkout.lib.config.FeatureFlags;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.MoPubInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog;
import com.torrera.home.workout.hiithomeworkout.lib.format.ConfigHelper;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;
import com.torrera.home.workout.hiithomeworkout.lib.config2.RandomDelayHelper;
import com.torrera.home.workout.hiithomeworkout.lib.watch.AppActivityTracker;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.ArrayList;
import java.util.List;

/**
 * All state is static, so one waterfall runs per process, and callers on different screens share
 * it.
 */
public class InterstitialLoader2 {

    /**
     * Ordered networks still to try for the current request; the head is the network being loaded
     * right now and is removed only when it fails.
     */
    static List<AdType> queue = new ArrayList<>();
    /**
     * Time the current head started loading, or 0 when no load is in flight; refillAndLoad
     * compares it with LOAD_TIMEOUT_MS to tell a live waterfall from a stuck one.
     */
    static long lastLoadTime = 0;
    static final long LOAD_TIMEOUT_MS = 10 * 1000;

    /**
     * Computed once at class load and passed to AdUnitRotator by every loader to pick the ad unit
     * for this placement.
     */
    static final String placementKey = ConfigSource.getHashedKey(StringHelper.decodeString(""));


    /**
     * Starts a new waterfall unless one is already running and still inside its timeout; the queue
     * is prepared under the lock, but the first load is dispatched after the lock is released.
     */
    public static void refillAndLoad(ViewHelper controller) {
        synchronized (InterstitialLoader2.class) {
            if (queue != null && queue.size() > 0) {
                long now = System.currentTimeMillis();
                // Example: a load stamped at 1000 ms makes a call at 5000 ms return untouched,
                // while a call at 12000 ms is past 1000 + 10000 and falls through to clear the
                // stale queue. A non-empty queue with a zero stamp also falls through.
                if (lastLoadTime != 0L && now < lastLoadTime + LOAD_TIMEOUT_MS) {
                    return;
                }

                // timeout loading

                queue.clear();
            }

            // The picked list is appended in its own order, which becomes the try order; a null or
            // empty pick leaves the queue empty, and loadNextInQueue then does nothing.
            List<AdType> currentRefill = WeightedPicker.pick(
                    StringHelper.decodeString(""));

            if (currentRefill != null && currentRefill.size() > 0) {
                queue.addAll(currentRefill);
            }

            // Reset so the new waterfall does not inherit an old stamp before its first dispatch
            // sets one.
            lastLoadTime = 0L;
        }

        loadNextInQueue(controller);
    }


    /**
     * Loads an AdMob interstitial using the next rotated unit for this placement; the loaded
     * InterstitialAd object is what gets reported on success.
     */
    public static void loadAdMob(final ViewHelper listener) {
        AdUnitEntry entry = AdUnitRotator.nextAdUnit(placementKey,
                AdType.AdmobConfig.getKey());

        // No unit configured for this network counts as a failure, so the waterfall moves straight
        // on to the next network.
        if (entry == null) {
            TraceLog.log(StringHelper.decodeString(""));
            onLoadFinished(false, null, listener);
            return;
        }

        final String key = entry.getAdId();
        entry.getNetwork();
        String unitId = key;

        // With the test flag on, the rotated id is replaced for the request only; key keeps the
        // rotated value.
        if (FeatureFlags.useTestAdUnits) {
            unitId = StringHelper.decodeString("");
        }

        AdRequest adRequest = new AdRequest.Builder().build();
        final InterstitialAd interstitialAd =
                new InterstitialAd(AppInitializer.getApplication());

        interstitialAd.setAdUnitId(unitId);
        // Both callbacks route into onLoadFinished, which decides whether to report or to advance
        // the queue.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                TraceLog.log(StringHelper.decodeString(""));
                onLoadFinished(false, null, listener);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                TraceLog.log(StringHelper.decodeString(""));
                onLoadFinished(true, interstitialAd, listener);
            }
        });

        interstitialAd.loadAd(adRequest);
    }


    /**
     * Loads an Audience Network interstitial; only onError and onAdLoaded feed the waterfall,
     * while the display and click callbacks just drive RandomDelayHelper.
     */
    public static void loadFacebookInterstitial(final ViewHelper listener) {
        AdUnitEntry entry = AdUnitRotator.nextAdUnit(placementKey,
                AdType.AdRequestFactory.getKey());

        if (entry == null) {
            TraceLog.log(StringHelper.decodeString(""));
            onLoadFinished(false, null, listener);
            return;
        }

        // Turns on the SDK's debug build mode before the ad object is created, when the feature
        // flag asks for it.
        if (FeatureFlags.facebookDebugBuild) {
            AdSettings.setDebugBuild(true);
        }

        final String key = entry.getAdId();
        final com.facebook.ads.InterstitialAd interstitialAd =
                new com.facebook.ads.InterstitialAd(AppInitializer.getApplication(), key);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                RandomDelayHelper.runSleepAsyncIfEnabled();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                TraceLog.log(StringHelper.decodeString("")
                        + adError.getErrorCode());
                onLoadFinished(false, null, listener);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                TraceLog.log(StringHelper.decodeString(""));
                onLoadFinished(true, interstitialAd, listener);
            }


            @Override
            public void onAdClicked(Ad ad) {
                RandomDelayHelper.enable();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(
                interstitialAdListener)
                .build());
    }


    /**
     * Same flow as the interstitial loader, but with a NativeAd, so the object reported on success
     * is a native ad the receiver must render itself.
     */
    public static void loadFacebookNative(final ViewHelper controller) {
        AdUnitEntry entry = AdUnitRotator.nextAdUnit(placementKey,
                AdType.FacebookNative.getKey());

        if (entry == null) {
            TraceLog.log(StringHelper.decodeString(""));
            onLoadFinished(false, null, controller);
            return;
        }

        if (FeatureFlags.facebookDebugBuild) {
            AdSettings.setDebugBuild(true);
        }

        final String key = entry.getAdId();
        final NativeAd nativeAd = new NativeAd(AppInitializer.getApplication(), key);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                TraceLog.log(StringHelper.decodeString("")
                        + adError.getErrorCode());
                onLoadFinished(false, null, controller);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                TraceLog.log(StringHelper.decodeString(""));
                onLoadFinished(true, nativeAd, controller);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(
                nativeAdListener).build());
    }


    /**
     * Loads an AppLovin MAX interstitial, which needs a live Activity, and forwards paid revenue
     * for that ad to Adjust.
     */
    public static void loadApplovin(final ViewHelper listener) {
        AdUnitEntry entry = AdUnitRotator.nextAdUnit(placementKey,
                AdType.AppLovinConfig.getKey());

        if (entry == null) {
            TraceLog.log(StringHelper.decodeString(""));
            onLoadFinished(false, null, listener);
            return;
        }

        final String key = entry.getAdId();
        entry.getNetwork();

        // With no foreground Activity the ad cannot be built, so this is reported as a failure and
        // the next network is tried.
        if (AppActivityTracker.getCurrentActivity() == null) {
            TraceLog.log(StringHelper.decodeString(""));
            onLoadFinished(false, null, listener);
            return;
        }

        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(
                key,
                AppActivityTracker.getCurrentActivity());

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                TraceLog.log(StringHelper.decodeString(""));
                onLoadFinished(true, interstitialAd, listener);
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                TraceLog.log(StringHelper.decodeString("")
                        + maxError);
                onLoadFinished(false, null, listener);
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });

        // Runs per revenue event, after the ad has loaded. It copies the revenue, network name, ad
        // unit and placement that MAX reports into an AdjustAdRevenue and sends it.
        interstitialAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd maxAd) {
                AdjustAdRevenue adRevenue = new AdjustAdRevenue(
                        StringHelper.decodeString(""));
                adRevenue.setRevenue(maxAd.getRevenue(), StringHelper.decodeString(""));
                adRevenue.setAdRevenueNetwork(maxAd.getNetworkName());
                adRevenue.setAdRevenueUnit(maxAd.getAdUnitId());
                adRevenue.setAdRevenuePlacement(maxAd.getPlacement());
                // Track ad revenue
                Adjust.trackAdRevenue(adRevenue);
            }
        });

        interstitialAd.loadAd();
    }


    /**
     * Loads a MoPub interstitial. The SDK is initialized with the unit id first, and the ad is
     * created only in the ready callback.
     */
    public static void loadMopub(final ViewHelper listener) {
        AdUnitEntry entry = AdUnitRotator.nextAdUnit(placementKey,
                AdType.AdSourceFactory.getKey());

        if (entry == null) {
            TraceLog.log(StringHelper.decodeString(""));
            onLoadFinished(false, null, listener);
            return;
        }

        final String key = entry.getAdId();
        entry.getNetwork();

        MoPubInitializer.initMoPub(key, new MoPubInitializer.InitCallback() {
            @Override
            public void onReady() {
                // The Activity is checked inside onReady, not before init, because the foreground
                // screen may have changed while the SDK was starting.
                if (AppActivityTracker.getCurrentActivity() == null) {
                    TraceLog.log(StringHelper.decodeString(""));
                    onLoadFinished(false, null, listener);
                    return;
                }

                final MoPubInterstitial mopubInterstitial =
                        new MoPubInterstitial(AppActivityTracker.getCurrentActivity(), key);
                mopubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                    @Override
                    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        TraceLog.log(StringHelper.decodeString(""));
                        // The interstitial handed to the callback is reported, which is the
                        // instance created above.
                        onLoadFinished(true, interstitial, listener);
                    }

                    @Override
                    public void onInterstitialFailed(MoPubInterstitial interstitial,
                                                     MoPubErrorCode errorCode) {
                        TraceLog.log(StringHelper.decodeString("")
                                + errorCode);
                        onLoadFinished(false, null, listener);
                    }

                    @Override
                    public void onInterstitialShown(MoPubInterstitial interstitial) {

                    }

                    @Override
                    public void onInterstitialClicked(MoPubInterstitial interstitial) {

                    }

                    @Override
                    public void onInterstitialDismissed(MoPubInterstitial interstitial) {

                    }
                });

                mopubInterstitial.load();
            }
        });
    }


    /**
     * Dispatches the loader for the queue head without removing it; holds the same class lock as
     * the synchronized blocks, so it is reentrant when onLoadFinished calls it.
     */
    private static synchronized void loadNextInQueue(ViewHelper listener) {
        if (queue == null || queue.size() <= 0) {
            return;
        }

        // An AdType that matches none of the branches starts no load; the head stays in place with
        // a fresh stamp until refillAndLoad's timeout clears it.
        AdType adType = queue.get(0);

        if (adType == AdType.AdmobConfig) {
            loadAdMob(listener);
        } else if (adType == AdType.AdRequestFactory) {
            loadFacebookInterstitial(listener);
        } else if (adType == AdType.FacebookNative) {
            loadFacebookNative(listener);
        } else if (adType == AdType.AdSourceFactory) {
            loadMopub(listener);
        } else if (adType == AdType.AppLovinConfig) {
            loadApplovin(listener);
        }

        // Marks the load start for the timeout check in refillAndLoad.
        lastLoadTime = System.currentTimeMillis();
    }


    /**
     * Wraps the result flag and loaded ad object, null on failure, together with the caller's
     * listener in a ConfigHelper. It sends that as a LOAD_RESULT event through
     * AdManager.setRequest, so the listener is reached through that event rather than called
     * directly.
     */
    public static void notifyResult(boolean result, Object adInfoObject,
                                    ViewHelper listener) {
        ConfigHelper dto = new ConfigHelper(result, adInfoObject);
        dto.setListener(listener);
        AppEvent event = new AppEvent.AdEventBuilder(AppEvent.AdEventType.LOAD_RESULT).
                setPayload(dto).
                build();

        AdManager.setRequest(event);
    }


    /**
     * Single exit point for every network's result; runs under the class lock so queue changes and
     * the next dispatch are atomic with respect to refillAndLoad.
     */
    private static void onLoadFinished(boolean result, Object adFactoryObject,
                                       ViewHelper listener) {

        synchronized (InterstitialLoader2.class) {
            // A success ends the waterfall at once: remaining networks are discarded and the
            // loaded object is reported.
            if (result == true) {
                queue.clear();
                lastLoadTime = 0L;

                notifyResult(result, adFactoryObject, listener);
                return;
            }

            // on fail.
            // next load
            if (queue.size() > 0) {
                // Drops the network that just failed; the size check keeps a stale callback from
                // throwing after the queue was cleared.
                queue.remove(0);
            }

            lastLoadTime = 0L;
            // Example: with queue [AdMob, AppLovin], an AdMob failure leaves [AppLovin] and starts
            // it. If AppLovin also fails, the queue is empty and one failure result is reported.
            // Failures that happen synchronously, such as a missing ad unit, recurse through
            // loadNextInQueue within this lock.
            if (queue.size() > 0) {
                loadNextInQueue(listener);
            } else {
                queue.clear();
                notifyResult(result, adFactoryObject, listener);
            }
        }
    }


}
