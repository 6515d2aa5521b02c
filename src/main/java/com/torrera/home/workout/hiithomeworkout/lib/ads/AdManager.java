/*
 * Keeps one loaded ad and one waiting show request for each placement (banner, interstitial,
 * native) and pairs them as requests and waterfall results arrive. A load request starts the
 * placement's waterfall only when no ad is held. A show request first becomes the waiting request,
 * then either starts the waterfall or presents the held ad at once. A result replaces the held ad
 * and is presented if a request is waiting. Presenting clears both slots and then calls the
 * request's listener. init() must run first, because it registers the manager for the four event
 * classes.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.mopub.mobileads.MoPubInterstitial;
import com.torrera.home.workout.hiithomeworkout.lib.R;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.ConfigHolder;
import com.torrera.home.workout.hiithomeworkout.lib.event.EventListener;
import com.torrera.home.workout.hiithomeworkout.lib.event.EventManager;
import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;
import com.torrera.home.workout.hiithomeworkout.lib.format.ConfigHelper;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The consumer of the ad pipeline. The facades of lib.ads2 post requests (lib.ads2.Event, with a
 * ViewHelper: listener, container or activity); the waterfalls post their results (AppEvent from
 * InterstitialLoader2, AdEvent from NativeAdWaterfall, Event from NativeAdLoader, with a ConfigHelper).
 * Both come here through the event library on the main thread. A request runs the waterfall of its
 * placement unless an ad is already loaded; a show request waits for the ad. Banners and native ads
 * are drawn into the request's container, interstitials show over their screen; then the request's
 * listener hears onAdLoaded().
 */
public class AdManager implements EventListener {
    /**
     * The one instance, which init() registers as the listener; the private constructor keeps it
     * the only one.
     */
    private static final AdManager instance = new AdManager();

    /**
     * runWaterfall and present tell these apart by identity (==), so the three must stay distinct
     * objects.
     */
    private static final Placement banner = new Placement();
    private static final Placement interstitial = new Placement();
    private static final Placement nativeAd = new Placement();

    /** An ad placement: the ad loaded and not shown yet, and the show request waiting for an ad. */
    private static final class Placement {
        /**
         * Set only by onResult. Cleared after a successful present, or when an interstitial cannot
         * be shown.
         */
        Object ad;
        /**
         * Set only by show(). A load request never waits here, so an ad that arrives after a plain
         * load stays held until a show request comes.
         */
        ViewHelper request;
    }

    private AdManager() {
    }

    /**
     * Config and weights are loaded before the manager is registered, so they are ready for the
     * first request it handles.
     */
    public static void init() {
        AdUnitRotator.loadConfig();
        WeightedPicker.refresh();
        List<Class<?>> eventTypes = new ArrayList<>();
        eventTypes.add(com.torrera.home.workout.hiithomeworkout.lib.ads2.Event.class);
        eventTypes.add(AppEvent.class);
        eventTypes.add(AdEvent.class);
        eventTypes.add(Event.class);
        EventManager.init(instance, eventTypes);
    }

    /** A waterfall's result, handed back through the event library. */
    public static void setRequest(EventMessage event) {
        // Results go through the event library rather than straight to onEvent, so they arrive on
        // the same delivery path as requests.
        EventManager.postEvent(event);
    }

    @Override
    public void onEvent(EventMessage message) {
        // The unqualified Event here is lib.ads.Event, the native result; the fully qualified
        // lib.ads2.Event below is the request. Each result payload is cast to ConfigHelper, so a
        // payload of any other type throws ClassCastException.
        if (message instanceof AppEvent) {
            onResult(interstitial, (ConfigHelper) message.getPayload());
        } else if (message instanceof AdEvent) {
            onResult(banner, (ConfigHelper) message.getPayload());
        } else if (message instanceof Event) {
            onResult(nativeAd, (ConfigHelper) message.getPayload());
        } else if (message instanceof com.torrera.home.workout.hiithomeworkout.lib.ads2.Event) {
            ViewHelper request = (ViewHelper) message.getPayload();
            // Both banner show kinds go to show(banner), and all four interstitial and activity
            // kinds go to show(interstitial).
            switch (((com.torrera.home.workout.hiithomeworkout.lib.ads2.Event) message).getType()) {
                case LOAD_BANNER:
                    load(banner, request);
                    break;
                case SHOW_BANNER:
                case SHOW_BANNER_CONTAINER:
                    show(banner, request);
                    break;
                case LOAD_INTERSTITIAL:
                    load(interstitial, request);
                    break;
                case SHOW_INTERSTITIAL:
                case SHOW_INTERSTITIAL_CONTAINER:
                case SHOW_ACTIVITY:
                case SHOW_ACTIVITY_CONTAINER:
                    show(interstitial, request);
                    break;
                case LOAD_NATIVE:
                    load(nativeAd, request);
                    break;
                case SHOW_NATIVE:
                    show(nativeAd, request);
                    break;
            }
        }
    }

    private static void load(Placement placement, ViewHelper request) {
        // With an ad already held, the load request is dropped and its listener is not stored.
        if (placement.ad == null) {
            runWaterfall(placement, request);
        }
    }

    private static void show(Placement placement, ViewHelper request) {
        // A null request keeps the earlier waiting one. For example, show(banner, null) with an ad
        // held and an earlier request waiting presents the ad to that earlier request.
        if (request != null) {
            placement.request = request;
        }
        if (placement.ad == null) {
            runWaterfall(placement, request);
        } else if (placement.request != null) {
            present(placement);
        }
    }

    private static void runWaterfall(Placement placement, ViewHelper request) {
        if (placement == interstitial) {
            InterstitialLoader2.refillAndLoad(request);
        } else if (placement == banner) {
            NativeAdWaterfall.load(request);
        } else {
            NativeAdLoader.refreshAdQueue(request);
        }
    }

    private static void onResult(Placement placement, ConfigHelper result) {
        // A null or disabled result, or one with no current value, is ignored; the held ad is
        // untouched and the waiting request keeps waiting.
        if (result == null || !result.isEnabled() || result.getCurrentValue() == null) {
            return;
        }
        // Replaces any ad held before.
        placement.ad = result.getCurrentValue();
        if (placement.request != null) {
            present(placement);
        }
    }

    private static void present(Placement placement) {
        ViewHelper request = placement.request;
        if (placement == interstitial) {
            // An interstitial that cannot be shown is dropped, but its request keeps waiting, so
            // the next interstitial result is presented to it.
            if (!showInterstitial(placement.ad)) {
                placement.ad = null;
                return;
            }
        } else {
            ViewGroup container = request.getContainerView() == null ? null : request.getContainerView().get();
            // With no live container, or an ad type draw() does not know, both the ad and the
            // request are kept, so a later show with a usable container can present it.
            if (container == null || !draw(placement.ad, container)) {
                return;
            }
        }
        // Both slots are cleared before the listener runs, so a request made from onAdLoaded finds
        // the placement empty.
        placement.ad = null;
        placement.request = null;
        ConfigHolder listener = request.getListener();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private static boolean showInterstitial(Object ad) {
        if (ad instanceof MaxInterstitialAd) {
            ((MaxInterstitialAd) ad).showAd();
        } else if (ad instanceof MoPubInterstitial) {
            ((MoPubInterstitial) ad).show();
        } else if (ad instanceof InterstitialAd) {
            ((InterstitialAd) ad).show();
        } else if (ad instanceof com.facebook.ads.InterstitialAd) {
            ((com.facebook.ads.InterstitialAd) ad).show();
        } else {
            // a Facebook native ad won the interstitial waterfall: nothing here draws it full screen
            return false;
        }
        return true;
    }

    private static boolean draw(Object ad, ViewGroup container) {
        Context context = container.getContext();
        View view;
        // A MoPub native ad builds and renders its own view. AdMob and Facebook ads get their
        // network's layout inflated, unattached.
        if (ad instanceof com.mopub.nativeads.NativeAd) {
            com.mopub.nativeads.NativeAd mopubAd = (com.mopub.nativeads.NativeAd) ad;
            view = mopubAd.createAdView(context, container);
            mopubAd.renderAdView(view);
        } else if (ad instanceof UnifiedNativeAd) {
            view = LayoutInflater.from(context).inflate(R.layout.native_mopub_mediation_admob_adview, container, false);
        } else if (ad instanceof com.facebook.ads.NativeAd) {
            view = LayoutInflater.from(context).inflate(R.layout.native_mopub_mediation_fb_adview, container, false);
        } else {
            return false;
        }
        // Old content is removed only after a view exists, so a failed draw leaves the container
        // as it was.
        container.removeAllViews();
        container.addView(view);
        return true;
    }
}
