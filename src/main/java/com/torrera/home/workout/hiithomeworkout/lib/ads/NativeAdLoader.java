/*
 * Loads one native ad by trying ad networks in a queued order, moving to the next network when one
 * fails and reporting a single outcome. refreshAdQueue fills the shared static queue from
 * WeightedPicker and calls loadNextInQueue. That method sends the head of the queue to the AdMob,
 * Facebook or MoPub loader. Every loader reports back through handleLoadResult, which either ends
 * the chain or drops the head and tries the next entry. The final success or exhausted failure
 * reaches AdManager as an event built in notifyResult; adQueue and lastLoadTime are shared by all
 * calls and changed under the class lock.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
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

public class NativeAdLoader {

    /**
     * Time window in milliseconds during which a non-empty queue counts as a load in progress. For
     * example, a dispatch stamped at 5000 makes refreshAdQueue ignore calls until 15000.
     */
    static final long LOAD_TIMEOUT_MS = 10000;
    /**
     * Networks still to try, in order; index 0 is the one currently loading. It is emptied on
     * success and when every entry has failed.
     */
    static List<AdType> adQueue = new ArrayList<>();
    /**
     * Set when loadNextInQueue dispatches and reset to 0 whenever a result is handled, so 0 means
     * no dispatch is waiting.
     */
    static long lastLoadTime = 0;
    /**
     * Key that all three loaders pass to AdUnitRotator when picking their ad unit.
     */
    static final String configKey = ConfigSource.getHashedKey(StringHelper.decodeString(""));

    // Instance state that no code in this class reads.
    private float baseScale = 104.0F;
    private String primaryLabel = StringHelper.decodeString("");
    private String secondaryLabel = StringHelper.decodeString("");
    private Bundle extrasBundle = new Bundle();
    private double baseRatio = 216.0;
    private Context appContext = AppInitializer.getApplication();
    private int baseCount = 182;
    private String tagLabel = StringHelper.decodeString("");
    private boolean enabled = false;
    private Intent baseIntent = new Intent();
    private String extraLabel = StringHelper.decodeString("");
    private float offsetScale = 83.0F;
    private Context secondaryContext = AppInitializer.getApplication();
    private int limitCount = 119;
    private Context serviceContext = AppInitializer.getApplication();
    private int retryCount = 171;
    private long delayMillis = 95L;
    private float maxScale = 182.0F;
    private Bundle stateBundle = new Bundle();
    private Intent launchIntent = new Intent();
    private Intent resultIntent = new Intent();
    private double minRatio = 133.0;
    private long intervalMillis = 4L;
    private int maxCount = 151;

    /**
     * Returns at once, without calling the listener, while a recent dispatch is inside the timeout
     * window. Otherwise it replaces any old queue with a newly picked order and starts loading its
     * head.
     */
    public static void refreshAdQueue(final ViewHelper listener) {
        synchronized (NativeAdLoader.class) {
            if (adQueue != null && adQueue.size() > 0) {
                // A load started recently is still in progress
                if (lastLoadTime != 0 && System.currentTimeMillis() < lastLoadTime + LOAD_TIMEOUT_MS) {
                    return;
                } else {
                    // A queue left past the timeout, or with lastLoadTime at 0, is thrown away so
                    // a load that never answered cannot block new refreshes.
                    adQueue.clear();
                }
            }
            List<AdType> newQueue = WeightedPicker.pick(StringHelper.decodeString(""));
            if (newQueue != null && newQueue.size() > 0) {
                adQueue.addAll(newQueue);
                // List.remove(Object) takes out only the first Excluded entry.
                adQueue.remove(AdType.Excluded);
            }
            // If the picker returned nothing, the queue stays empty, loadNextInQueue returns at
            // once and the listener never hears back.
            lastLoadTime = 0;
        }
        loadNextInQueue(listener);
    }

    public static void loadAdMobNative(final ViewHelper listener) {
        // A null entry means no AdMob unit is available; it is handled as a failed load so the
        // chain moves on to the next network.
        AdUnitRotator.AdUnitEntry admobMapping = AdUnitRotator.nextAdUnit(configKey, com.torrera.home.workout.hiithomeworkout.lib.ads.AdType.AdmobConfig.getKey());
        if(admobMapping == null){
            com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog.log(StringHelper.decodeString(""));
            handleLoadResult(false, null, listener);
            return;
        }
        String admobMappingId = admobMapping.getAdId();
        admobMapping.getNetwork();
        // The test-unit flag replaces the rotated id just before the loader is built.
        if (FeatureFlags.useTestAdUnits) {
            admobMappingId = StringHelper.decodeString("");
        }
        AdRequest admobNativeRequest = new AdRequest.Builder().build();
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(AppInitializer.getApplication(), admobMappingId);
        // The loaded callback and the failure callback both end in handleLoadResult, which decides
        // whether to stop or fall through to the next network.
        AdLoader nativeAdLoader =
                adLoaderBuilder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog.log(StringHelper.decodeString(""));
                        handleLoadResult(true, unifiedNativeAd, listener);
                    }
                })
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                super.onAdFailedToLoad(errorCode);
                                com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog.log(StringHelper.decodeString(""));
                                handleLoadResult(false, null, listener);
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setAdChoicesPlacement(2)
                                .build())
                        .build();
        nativeAdLoader.loadAd(admobNativeRequest);
    }

    public static void loadFacebookNative(final ViewHelper listener) {
        // Same lookup as the AdMob path, but keyed by AdRequestFactory.
        AdUnitRotator.AdUnitEntry facebookMapping = AdUnitRotator.nextAdUnit(configKey, AdType.AdRequestFactory.getKey());
        if(facebookMapping == null){
            com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog.log(StringHelper.decodeString(""));
            handleLoadResult(false, null, listener);
            return;
        }
        if(FeatureFlags.facebookDebugBuild){
            AdSettings.setDebugBuild(true);
        }
        String facebookMappingId = facebookMapping.getAdId();
        // Final so the listener below can pass this same object on as the result when it loads.
        final NativeAd nativeAd = new NativeAd(AppInitializer.getApplication(), facebookMappingId);
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog.log(StringHelper.decodeString("") + adError.getErrorCode());
                handleLoadResult(false, null, listener);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog.log(StringHelper.decodeString(""));
                handleLoadResult(true, nativeAd, listener);
            }

            // Click, impression and media callbacks do nothing here; only onAdLoaded and onError
            // move the queue forward.
            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        };
        NativeAdBase.NativeLoadAdConfig config = nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build();
        nativeAd.loadAd(config);
    }

    public static void loadMoPubNative(final ViewHelper listener) {
        AdUnitRotator.AdUnitEntry mopubMapping = AdUnitRotator.nextAdUnit(configKey, AdType.AdSourceFactory.getKey());
        if(mopubMapping == null){
            com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog.log(StringHelper.decodeString(""));
            handleLoadResult(false, null, listener);
            return;
        }
        final String mopubiId = mopubMapping.getAdId();
        // The MoPub request is built and sent only inside onReady, after initialization with this
        // unit id.
        MoPubInitializer.initMoPub(mopubiId, new MoPubInitializer.InitCallback() {
            @Override
            public void onReady() {
                MoPubNative moPubNative = new MoPubNative(AppInitializer.getApplication(), mopubiId, new MoPubNative.MoPubNativeNetworkListener() {
                    @Override
                    public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
                        handleLoadResult(true, nativeAd, listener);
                    }

                    @Override
                    public void onNativeFail(NativeErrorCode nativeErrorCode) {
                        handleLoadResult(false, null, listener);
                    }
                });
                AdSdkBootstrap.registerAdRenderers(moPubNative);
                // Requests only title, text, call-to-action text, main image and icon assets.
                EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE);
                HashMap<String, Object> mopubVideoObject = new HashMap();
                mopubVideoObject.put(StringHelper.decodeString(""), 0);
                RequestParameters mRequestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets).build();
                // Local extras are attached before makeRequest so this request carries them.
                moPubNative.setLocalExtras(mopubVideoObject);
                moPubNative.makeRequest(mRequestParameters);
            }
        });

    }

    /**
     * Reads the head without removing it, because handleLoadResult removes entries only after a
     * failure. An AdType matching none of the three branches starts no load, but the timestamp
     * below is still set.
     */
    private static synchronized void loadNextInQueue(final ViewHelper listener) {
        if (adQueue == null || adQueue.size() <= 0) {
            return;
        }
        AdType nextAd = adQueue.get(0);
        if (nextAd == AdType.AdmobConfig) {
            loadAdMobNative(listener);
        } else if (nextAd == AdType.AdRequestFactory) {
            loadFacebookNative(listener);
        } else if (nextAd == AdType.AdSourceFactory) {
            loadMoPubNative(listener);
        }
        // Starts the timeout window that refreshAdQueue checks.
        lastLoadTime = System.currentTimeMillis();
    }

    /**
     * Does not call the listener itself. It packs the outcome, the ad object and the listener into
     * a ConfigHelper and sends it to AdManager as a NativeAdResult event.
     */
    public static void notifyResult(boolean isSuccess, Object adData, final ViewHelper listener) {

        final ConfigHelper data = new ConfigHelper(isSuccess, adData);
        data.setListener(listener);
        Event request = new Event.EventBuilder(Event.EventType.NativeAdResult)
                .setData(data)
                .build();
        AdManager.setRequest(request);
    }

    /**
     * Success clears the queue so no further networks are tried. Failure drops the head and loads
     * the next entry, or reports failure once the queue is empty. For example, [AdmobConfig,
     * AdRequestFactory] with an AdMob failure becomes [AdRequestFactory]. If Facebook then fails
     * too, the queue is empty and notifyResult(false, null, listener) runs.
     */
    private static void handleLoadResult(boolean isSuccess, Object adData, ViewHelper listener) {
        synchronized (NativeAdLoader.class) {
            if (isSuccess) {
                adQueue.clear();
                lastLoadTime = 0;
                notifyResult(isSuccess, adData, listener);
            } else {
                // Drop the failed network and fall back to the next one, if any
                if (adQueue.size() > 0) {
                    adQueue.remove(0);
                }
                // Resetting to 0 before the next dispatch means the gap between attempts never
                // counts as a load in progress.
                lastLoadTime = 0;
                if (adQueue.size() > 0) {
                    loadNextInQueue(listener);
                } else {
                    adQueue.clear();
                    notifyResult(isSuccess, adData, listener);
                }
            }
        }

    }


}
