/*
 * Loads one native ad by trying a list of ad networks in turn and stopping at the first one that
 * succeeds. load asks WeightedPicker for an ordered list of AdTypes, stores it in the shared
 * pendingAdTypes list and starts the head of that list. Each network loader takes an ad unit from
 * AdUnitRotator and reports back through handleResult, which either starts the next type after a
 * failure or wraps the final outcome in an AdEvent for AdManager. lastLoadTime, changed together
 * with pendingAdTypes, lets a new load replace a waterfall that has been pending longer than
 * CACHE_TIMEOUT_MS.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog;
import com.torrera.home.workout.hiithomeworkout.lib.config.FeatureFlags;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AdSdkBootstrap;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.MoPubInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.format.ConfigHelper;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

public class NativeAdWaterfall {
    /**
     * Sets how long a started waterfall blocks new load calls before it is treated as stalled and
     * discarded.
     */
    final static long CACHE_TIMEOUT_MS = 10000L;  //10 seconds

    // key used to look up ad units
    final static String CONFIG_KEY = ConfigSource.getHashedKey(StringHelper.decodeString(""));

    /**
     * Lists the ad types still to try, in order. load and handleResult also lock on this list
     * object, so replacing it would split their locking.
     */
    static List<AdType> pendingAdTypes = new ArrayList<AdType>();
    static long lastLoadTime = 0;   //0 means no load in progress

    // instance state, not used by the static loaders
    private int maxItems = 15;
    private int minItems = 2;
    private String label = StringHelper.decodeString("");
    private float width = 55.0F;
    private Bundle extras = new Bundle();
    private float height = 33.0F;
    private int offsetX = 132;
    private String title = StringHelper.decodeString("");
    private int offsetY = 194;
    private int padding = 116;
    private Intent intent = new Intent();
    private long delay = 228L;
    private boolean enabled = true;
    private Intent resultIntent = new Intent();
    private Bundle arguments = new Bundle();
    private double ratio = 28.0;
    private String tag = StringHelper.decodeString("");
    private String description = StringHelper.decodeString("");
    private long duration = 70L;
    private String name = StringHelper.decodeString("");
    private Context context = AppInitializer.getApplication();
    private long timeout = 64L;
    private Intent launchIntent = new Intent();

    /**
     * Starts a new waterfall unless another one began less than CACHE_TIMEOUT_MS ago.
     */
    public static void load(final ViewHelper listener) {
        synchronized (pendingAdTypes) {
            if (pendingAdTypes != null && pendingAdTypes.size() > 0) {
                //check pending ads are loading
                if (lastLoadTime == 0 || System.currentTimeMillis() >= lastLoadTime + CACHE_TIMEOUT_MS) {
                    //cleaning up pending load because it's time out
                    pendingAdTypes.clear();
                } else {
                    // A waterfall started 4 seconds ago is still inside the 10 second window, so
                    // this call returns and its listener gets no result from it.
                    return;
                }
            }

            // The picked list decides both which networks are tried and the order in which they
            // are tried.
            List<AdType> theList = WeightedPicker.pick(StringHelper.decodeString(""));

            if (theList != null && theList.size() > 0) {
                pendingAdTypes.addAll(theList);
                // Unsupported has no branch in loadFirstPending. If it stayed at the head, no
                // loader would call handleResult and the waterfall would wait until the timeout.
                pendingAdTypes.remove(AdType.Unsupported);
            }

            // If the picker returned nothing, the list stays empty, loadFirstPending returns at
            // once and the listener is not notified.
            lastLoadTime = 0;
        }
        loadFirstPending(listener);
    }

    // load AdMob native
    public static void loadAdMobNative(final ViewHelper listener) {
        // Each call advances the rotation for the AdMob ad key, so later requests move on through
        // its configured units.
        AdUnitRotator.AdUnitEntry entry = AdUnitRotator.nextAdUnit(CONFIG_KEY, AdType.AdmobConfig.key());
        if (entry == null) {
            TraceLog.log(StringHelper.decodeString(""));
            // A missing ad unit is treated as a failed network, so the waterfall goes on to the
            // next type instead of stopping.
            handleResult(false, null, listener);
            return;
        }

        String[] mapping = {
            entry.getAdId(),
            entry.getNetwork()
        };

        String adId = mapping[0];
        String network = mapping[1];
        if (FeatureFlags.useTestAdUnits) {
            adId = StringHelper.decodeString("");
        }

        AdRequest adRequest = new AdRequest.Builder().build();

        // The success callback and the failure callback both lead into handleResult, which decides
        // whether to deliver the ad or to try the next network.
        AdLoader adLoader = new AdLoader.Builder(AppInitializer.getApplication(), adId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        TraceLog.log(StringHelper.decodeString(""));

                        handleResult(true, unifiedNativeAd, listener);
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);

                        TraceLog.log(StringHelper.decodeString(""));

                        handleResult(false, null, listener);
                    }
                }).withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(2).build()).build();

        adLoader.loadAd(adRequest);

    }

    // load Facebook native
    public static void loadFacebookNative(final ViewHelper listener) {
        // Only the ad id of the entry is used here, as the Facebook placement id.
        AdUnitRotator.AdUnitEntry entry = AdUnitRotator.nextAdUnit(CONFIG_KEY, AdType.AdRequestFactory.key());
        if (entry == null) {
            TraceLog.log(StringHelper.decodeString(""));
            handleResult(false, null, listener);
            return;
        }

        if (FeatureFlags.facebookDebugBuild) {
            AdSettings.setDebugBuild(true);
        }

        String thePlacementId = entry.getAdId();

        // The listener captures this final NativeAd, so the loaded object itself is what
        // handleResult delivers.
        final NativeAd nativeAd = new NativeAd(AppInitializer.getApplication(), thePlacementId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                TraceLog.log(StringHelper.decodeString("") + error.getErrorCode());
                handleResult(false, null, listener);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                TraceLog.log(StringHelper.decodeString(""));
                handleResult(true, nativeAd, listener);
            }

            // Only load and error events affect the waterfall, so the click, impression and media
            // callbacks do nothing.
            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Media downloaded callback
            }

        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    //load mo pub native
    public static void loadMopubNative(final ViewHelper listener) {
        // Advances the rotation for the MoPub ad key, in the same way as the AdMob and Facebook
        // loaders.
        AdUnitRotator.AdUnitEntry entry = AdUnitRotator.nextAdUnit(CONFIG_KEY, AdType.AdSourceFactory.key());

        if (entry == null) {
            TraceLog.log(StringHelper.decodeString(""));
            handleResult(false, null, listener);
            return;
        }

        final String[] mapping = {
            entry.getAdId()
        };

        final String adId = mapping[0];

        // The MoPub request is built only inside onReady. If that callback never runs,
        // handleResult is never called and the waterfall holds until the timeout.
        MoPubInitializer.initMoPub(adId, new MoPubInitializer.InitCallback() {
            @Override
            public void onReady() {
                final MoPubNative moPubNative = new MoPubNative(AppInitializer.getApplication(), adId, new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                        // An ad has succeeded in loading.
                        TraceLog.log(StringHelper.decodeString(""));

                        handleResult(true, nativeAd, listener);
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode errorCode) {
                        // The ad request failed.
                        TraceLog.log(StringHelper.decodeString("") + errorCode.getIntCode());

                        handleResult(false, null, listener);
                    }
                });

                // Renderers are registered before makeRequest so that a loaded ad has a renderer
                // to display it.
                AdSdkBootstrap.registerAdRenderers(moPubNative);

                // Limits the request to the five listed assets.
                final EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(
                        RequestParameters.NativeAdAsset.TITLE,
                        RequestParameters.NativeAdAsset.TEXT,
                        RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                        RequestParameters.NativeAdAsset.MAIN_IMAGE,
                        RequestParameters.NativeAdAsset.ICON_IMAGE);

                HashMap<String, Object> localExtras = new HashMap<>();
                localExtras.put(StringHelper.decodeString(""), 0);

                RequestParameters parameters = new RequestParameters.Builder()
                        .desiredAssets(desiredAssets)
                        .build();

                moPubNative.setLocalExtras(localExtras);
                moPubNative.makeRequest(parameters);

            }
        });
    }

    /**
     * Starts only the head of the list. The other types wait until handleResult removes the head
     * after a failure.
     */
    private static synchronized void loadFirstPending(final ViewHelper listener) {
        if (pendingAdTypes == null || pendingAdTypes.size() <= 0) {
            return;
        }

        AdType adType = pendingAdTypes.get(0);

        if (adType == AdType.AdmobConfig) {
            loadAdMobNative(listener);
        } else if (adType == AdType.AdRequestFactory) {
            loadFacebookNative(listener);
        } else if (adType == AdType.AdSourceFactory) {
            loadMopubNative(listener);
        }

        // Marks the waterfall as in progress, so load calls within CACHE_TIMEOUT_MS of this moment
        // are dropped.
        lastLoadTime = System.currentTimeMillis();

        return;
    }

    /**
     * Packs the outcome and the listener into a NativeAdResult event. The listener is reached
     * through AdManager, not called from here.
     */
    public static void deliverResult(boolean success, Object ad, ViewHelper listener) {
        ConfigHelper results = new ConfigHelper(success, ad);
        results.setListener(listener);

        AdEvent request = new AdEvent.AdEventBuilder(AdEvent.AdEventType.NativeAdResult)
                .setPayload(results)
                .build();

        AdManager.setRequest(request);
    }

    /**
     * Receives the outcome of every network attempt, and its lock keeps the changes to the shared
     * list and lastLoadTime together with the choice of the next step.
     */
    private static void handleResult(boolean success, Object adContent, ViewHelper listener) {

        synchronized (pendingAdTypes) {

            if (success) {
                // Success ends the waterfall: any remaining types are discarded and the timer is
                // reset, so the next load starts fresh.
                pendingAdTypes.clear();
                lastLoadTime = 0;

                deliverResult(success, adContent, listener);
            } else {
                // Drops the network that just failed. For example, [AdMob, Facebook] failing on
                // AdMob leaves [Facebook], which is started next.
                if (pendingAdTypes.size() > 0)
                    pendingAdTypes.remove(0);

                lastLoadTime = 0;

                if (pendingAdTypes.size() > 0) {
                    //there are more ad types to load
                    loadFirstPending(listener);
                } else {
                    // Every network has failed, so one failure result with a null ad is delivered.
                    pendingAdTypes.clear();
                    deliverResult(success, adContent, listener);
                }
            }

        }
    }
}
