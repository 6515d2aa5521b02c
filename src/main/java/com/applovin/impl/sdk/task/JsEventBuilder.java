/*
 * Reads an ad server response, hands its first ad to the task that matches the ad's type string,
 * and forwards results to a load listener. run takes the first element of the response's ad array.
 * When the array is empty or missing, it runs the no-fill handling and reports 204. dispatchAd
 * routes the ad to AdPreparationTask, AdLoadTask or BridgeMessage, each with this object as its
 * listener. An unrecognised type fails with -800.
 */
package com.applovin.impl.sdk.task;

import com.applovin.impl.sdk.SdkCore;
import com.applovin.impl.sdk.ad.AdDisplayType;
import com.applovin.impl.sdk.ad.AdSpec;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsEventBuilder
        extends BaseTask
        implements AppLovinAdLoadListener {
    private final JSONObject    json;
    private final AdSpec  spec;
    private final AdDisplayType displayType;
    /**
     * May be null, in which case adReceived and failedToReceiveAd drop the result.
     */
    private final AppLovinAdLoadListener listener;

    public JsEventBuilder(JSONObject json, AdSpec spec,
            AdDisplayType displayType, AppLovinAdLoadListener listener, SdkCore SdkCore) {
        super(StringDecoder.decode(""), SdkCore);
        // A null json or spec fails here at construction rather than later in run. displayType and
        // listener are not checked.
        if (json == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        if (spec == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        this.json = json;
        this.spec = spec;
        this.displayType = displayType;
        this.listener = listener;
    }

    private void dispatchAd(JSONObject ad) {
        // A missing field reads as the supplied default, which then goes through the same
        // comparisons.
        String nativeXmlVersion = JsonUtils.getString(ad, StringDecoder.decode(""), StringDecoder.decode(""));

        BaseTask task;
        // Comparisons ignore case. A match on the second constant schedules its AdLoadTask and
        // returns early. A value matching neither of the first two constants and different from
        // the third fails with -800 and schedules nothing. Only a value equal to the third
        // constant reaches BridgeMessage.
        if (StringDecoder.decode("").equalsIgnoreCase(nativeXmlVersion)) {
            logInfo(StringDecoder.decode(""));

            task = new AdPreparationTask(ad, json, displayType, this, sdk);
        }
        else if (StringDecoder.decode("").equalsIgnoreCase(nativeXmlVersion)) {
            logInfo(StringDecoder.decode(""));

            AdLoadTask loadTask = AdLoadTask.createFromJson(ad, json, displayType, this, sdk);
            sdk.getTaskManager().schedule(loadTask);
            return;
        }
        else if (!StringDecoder.decode("").equalsIgnoreCase(nativeXmlVersion)) {
            logWarning(StringDecoder.decode("") + nativeXmlVersion);

            failedToReceiveAd(-800);
            return;
        }
        else {
            logInfo(StringDecoder.decode(""));

            task = new BridgeMessage(ad, json, displayType, this, sdk);
        }

        sdk.getTaskManager().schedule(task);
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        if (listener != null) {
            listener.adReceived(ad);
        }
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        if (listener != null) {
            listener.failedToReceiveAd(errorCode);
        }
    }

    @Override
    public void run() {
        // A missing array becomes an empty one, so an absent array and an empty one both take the
        // no-fill path.
        JSONArray adArray = JsonUtils.getJSONArray(json, StringDecoder.decode(""), new JSONArray());

        if (adArray.length() > 0) {
            logInfo(StringDecoder.decode(""));

            // Only index 0 is used, and any further ads in the array are ignored.
            JSONObject ad = JsonUtils.getJSONObject(adArray, 0, new JSONObject());

            dispatchAd(ad);
        }
        else {
            logWarning(StringDecoder.decode(""));

            // The publisher no-fill handling runs before the listener is told, using the spec's
            // zone id and ad type.
            Utils.maybeHandleNoFillResponseForPublisher(spec.getZoneId(), spec.getAdType(), json, sdk);

            failedToReceiveAd(204);
        }
    }
}
