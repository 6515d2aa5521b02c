/*
 * Turns one ad JSON object into a RegularAdImpl and reports the outcome to a load listener. The
 * constructor registers the task with the mediation manager. run then loads the ad's HTML into an
 * AdViewHelper on the UI thread, and UrlHandler watches the pages it navigates to. A result comes
 * from one of three places: a mediation ad with the same ad unit id, a navigation to a success or
 * fallback host, or a failure while building the web view. Each path clears listener after calling
 * it, so a later signal finds it null and reports nothing.
 */
package com.applovin.impl.sdk.task;

import android.net.Uri;
import android.webkit.WebView;

import com.applovin.impl.adview.AdViewHelper;
import com.applovin.impl.adview.AdWebViewClient;
import com.applovin.impl.mediation.MediationAdNotifier;
import com.applovin.impl.mediation.adcontent.MediationAd;
import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.ad.AdDisplayType;
import com.applovin.impl.sdk.ad.RegularAdImpl;
import com.applovin.impl.sdk.cache.SettingKey;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class BridgeMessage
        extends BaseTask
        implements MediationAdNotifier.MediationAdListener {
    private final RegularAdImpl ad;
    private       AdViewHelper                  adView;
    /**
     * Set to null after its first callback, and every reporting path checks for null before
     * calling it.
     */
    private       AppLovinAdLoadListener listener;

    public BridgeMessage(JSONObject ad, JSONObject globalSettings,
            AdDisplayType displayType, AppLovinAdLoadListener listener, SdkCore sdk) {
        super(StringDecoder.decode(""), sdk);

        this.ad = new RegularAdImpl(ad, globalSettings, displayType, sdk);
        this.listener = listener;

        // Registering here, before run, lets onAdLoaded fire even while the web view is still
        // loading.
        sdk.getMediationManager().register(this);
    }

    @Override
    public void onAdLoaded(MediationAd ad) {
        // Ad unit ids are compared ignoring case. Mediation events for other units are ignored and
        // leave this task registered.
        if (ad.getAdUnitId().equalsIgnoreCase(this.ad.getAdUnitId())) {
            sdk.getMediationManager().unregister(this);

            if (listener != null) {
                listener.adReceived(this.ad);
                listener = null;
            }
        }
    }

    @Override
    public void run() {
        logInfo(StringDecoder.decode("") + ad.getAdIdNumber());

        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Built inside the UI-thread runnable because a WebView must be created on
                    // that thread. If this throws, the task unregisters, logs the exception and
                    // reports -1.
                    adView = new AdViewHelper(new UrlHandler(sdk), sdk, getContext());
                } catch (Throwable th) {
                    sdk.getMediationManager().unregister(BridgeMessage.this);

                    logException(StringDecoder.decode(""), th);

                    if (listener != null) {
                        listener.failedToReceiveAd(-1);
                        listener = null;
                    }

                    return;
                }

                // Loads the ad's HTML against the ad's base URL so that relative resource paths in
                // the markup resolve against it.
                adView.loadDataWithBaseURL(ad.getBaseUrl(), ad.getHtml(),
                        StringDecoder.decode(""), null, "");
            }
        });
    }

    private class UrlHandler
            extends AdWebViewClient {

        private UrlHandler(SdkCore SdkCore) {
            super(null, SdkCore);
        }

        /**
         * True when any entry of the setting list equals foundValue ignoring case. A null
         * foundValue or an empty list gives false, because equalsIgnoreCase(null) returns false.
         */
        private boolean matches(String foundValue, SettingKey<String> desiredValue) {
            for (String currentValue : BridgeMessage.this.sdk.getSettingList(desiredValue)) {
                if (currentValue.equalsIgnoreCase(foundValue)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        protected boolean shouldOverrideUrlLoading(WebView webView, String url, boolean maybe) {
            logDebug(StringDecoder.decode("") + url + StringDecoder.decode(""));

            // Every return in this method is true, so the web view never follows a link on its
            // own. Only a URL whose scheme is in schemeKey's list can lead to a callback.
            if (url != null && webView instanceof AdViewHelper) {
                final Uri url2 = Uri.parse(url);
                String scheme = url2.getScheme();
                String host = url2.getHost();
                // The host decides the outcome. A host in the hostKey list reports success with
                // ad. A host in the fallbackHostKey list reports failure code 204. Any other host
                // is logged and the method returns, leaving listener untouched so a later
                // navigation can still report.
                if (matches(scheme, SettingKey.schemeKey)) {
                    if (matches(host, SettingKey.hostKey)) {
                        logInfo(StringDecoder.decode(""));

                        if (listener == null) {
                            return true;
                        }

                        listener.adReceived(ad);
                    }
                    else if (matches(host, SettingKey.fallbackHostKey)) {
                        logInfo(StringDecoder.decode(""));

                        if (listener == null) {
                            return true;
                        }

                        listener.failedToReceiveAd(204);
                    }
                    else {
                        logError(StringDecoder.decode(""));
                        return true;
                    }

                    // Reached only after a callback has been made, so a repeated navigation cannot
                    // report twice.
                    listener = null;
                }
            }

            return true;
        }
    }
}
