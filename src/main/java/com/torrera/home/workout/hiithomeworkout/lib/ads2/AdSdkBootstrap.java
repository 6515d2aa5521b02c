/*
 * Starts third-party ad SDKs at app start and sets up how MoPub native ads are drawn. init delays
 * AppLovin setup until an activity is created, because those calls take the activity as their
 * context. It hands Pangle setup to MainThread2 as a Runnable. registerAdRenderers runs on its
 * own: it builds one view binder and renderer per native-ad source and registers them on a given
 * MoPubNative. The static initialized flag keeps AppLovin from being set up twice.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.torrera.home.workout.hiithomeworkout.lib.R;
import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.MainThread2;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.TraceLog;
import com.torrera.home.workout.hiithomeworkout.lib.watch.AppActivityTracker;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.GooglePlayServicesAdRenderer;
import com.mopub.nativeads.GooglePlayServicesViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.PangleAdRenderer;
import com.mopub.nativeads.PangleAdViewBinder;
import com.mopub.nativeads.ViewBinder;

public class AdSdkBootstrap {
    /**
     * Set by the first onActivityCreated callback and checked on every later one.
     */
    static boolean initialized;

    public static void init(Application app) {
        initAppLovin(app);
        initPangle(app);
    }

    private static void initAppLovin(Application app) {
        AppActivityTracker.addListener(new AppActivityTracker.ActivityCreatedListener() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Later activity creations still reach this listener, but the flag turns it into a
                // no-op after the first.
                if (!initialized) {
                    AppLovinSdk.getInstance(activity).setMediationProvider(StringHelper.decodeString(""));
                    AppLovinSdk.initializeSdk(activity);
                    TraceLog.log(StringHelper.decodeString(""));
                }
                initialized = true;
            }
        });
    }

    private static void initPangle(final Application app) {
        MainThread2.post(new Runnable() {
            @Override
            public void run() {
                // The app ID and app name come from string resources. The other builder settings
                // are passed as literals.
                TTAdConfig.Builder builder = new TTAdConfig.Builder()
                        .appId(app.getString(R.string.pangle_id))
                        .useTextureView(false)
                        .appName(app.getString(R.string.tt_app_name))
                        .titleBarTheme(-1)
                        .allowShowPageWhenScreenLock(true)
                        .supportMultiProcess(false)
                        .coppa(0)
                        .setGDPR(1);
                // Uses the Application rather than an activity, so Pangle setup does not wait for
                // any screen to be created.
                TTAdSdk.init(app, builder.build());
            }
        });
    }

    /**
     * Each binder maps one layout's view IDs onto the ad fields its renderer fills. The layout
     * given to each Builder must contain every ID listed after it.
     */
    public static void registerAdRenderers(MoPubNative mpn) {
        // Set up a renderer for a static native ad.
        final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_mopub_adview)
                .mainImageId(R.id.native_ad_main_image)
                .iconImageId(R.id.native_ad_icon_image)
                .titleId(R.id.native_ad_title)
                .textId(R.id.native_ad_text)
                .callToActionId(R.id.native_ad_call_to_action)
                .privacyInformationIconImageId(R.id.native_ad_privacy_information_icon_image)
                .build();

        final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(
                viewBinder);

        //admob
        GooglePlayServicesViewBinder gmsViewBinder = new GooglePlayServicesViewBinder.Builder(R.layout.native_mopub_mediation_admob_adview)
                .mediaLayoutId(R.id.mediaView)
                .iconImageId(R.id.iconView)
                .titleId(R.id.socialTv)
                .textId(R.id.bodyTv)
                .callToActionId(R.id.actionBtn)
                .privacyInformationIconImageId(R.id.privacyIcon)
                .addExtra(StringHelper.decodeString(""), R.id.optionsRoot)
                .build();
        final GooglePlayServicesAdRenderer googlePlayServicesAdRenderer = new GooglePlayServicesAdRenderer(gmsViewBinder);

        //facebook
        FacebookAdRenderer.FacebookViewBinder fbViewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_mopub_mediation_fb_adview)
                .mediaViewId(R.id.mediaView)
                .adIconViewId(R.id.iconView)
                .titleId(R.id.socialTv)
                .textId(R.id.bodyTv)
                .callToActionId(R.id.actionBtn)
                .adChoicesRelativeLayoutId(R.id.optionsRoot)
                .build();
        final FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(fbViewBinder);

        //pangle
        PangleAdViewBinder pangleViewBinder = new PangleAdViewBinder.Builder(R.layout.native_mopub_mediation_pangle_adview)
                .mediaViewIdId(R.id.native_ad_main_image)
                .iconImageId(R.id.native_ad_icon_image)
                .titleId(R.id.native_ad_title)
                .decriptionTextId(R.id.native_ad_text)
                .callToActionId(R.id.native_ad_call_to_action)
                .logoViewId(R.id.native_ad_logo)
                .build();
        final PangleAdRenderer pangleAdRenderer = new PangleAdRenderer(pangleViewBinder);

        // Registered in this order: static MoPub, AdMob, Facebook, Pangle.
        mpn.registerAdRenderer(moPubStaticNativeAdRenderer);
        mpn.registerAdRenderer(googlePlayServicesAdRenderer);
        mpn.registerAdRenderer(facebookAdRenderer);
        mpn.registerAdRenderer(pangleAdRenderer);
    }
}
