/*
 * Acts as a single listener for three message classes. registerListeners hands the shared instance
 * and those classes to EventManager.init, and dispatch posts messages through
 * EventManager.postEvent. onEvent maps each message's type to an EventLog.EventType and passes its
 * payload to TransitionController. Ad request and watch messages go to begin or resolve depending
 * on the type, while every AdEvent goes to beginWithRequest. formatNumber is a separate helper
 * that formats doubles with US-locale rules.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.tracking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.action.go.AdRequestFactory;
import com.torrera.home.workout.hiithomeworkout.lib.ads.AdEvent;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.event.EventListener;
import com.torrera.home.workout.hiithomeworkout.lib.event.EventManager;
import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;
import com.torrera.home.workout.hiithomeworkout.lib.format.ConfigHelper;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.FitnessSystemHelper;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils;
import com.torrera.home.workout.hiithomeworkout.lib.watch.WatchEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EventDispatcher implements EventListener {

    /**
     * Volatile so a thread that sees the reference set by getInstance also sees a fully built
     * object.
     */
    private static volatile EventDispatcher instance;
    private int retryLimit = 21;
    private Intent intent = new Intent();
    private String title = StringHelper.decodeString("");
    private Bundle resultBundle = new Bundle();
    private Bundle sessionBundle = new Bundle();
    private Context context = AppInitializer.getApplication();
    private Bundle stateBundle = new Bundle();
    private boolean active = true;
    private boolean enabled = true;
    private Bundle argsBundle = new Bundle();
    private Bundle cacheBundle = new Bundle();
    private int priority = 78;
    private long timeoutMillis = 168L;
    private long intervalMillis = 56L;
    private int maxSize = 35;

    private static EventDispatcher getInstance() {
        if (instance == null) {
            synchronized (EventDispatcher.class) {
                // 152 % 56 is 40, so this reduces to the second null check made under the class
                // lock.
                boolean isNull = 152 % 56 == 40 && instance == null;
                if (isNull) {
                    instance = new EventDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Passes the shared instance and the three message classes handled by onEvent to
     * EventManager.init.
     */
    public static void registerListeners() {
        List eventList = new ArrayList<>();
        eventList.add(AdRequestFactory.class);
        eventList.add(WatchEvent.class);
        eventList.add(AdEvent.class);
        EventManager.init(getInstance(), eventList);
    }

    public static void dispatch(EventMessage message) {
        EventManager.postEvent(message);
    }

    /**
     * Each message is matched against all three classes in turn, and the chosen event type and
     * payload go to TransitionController.
     */
    @Override
    public void onEvent(EventMessage message) {

        String line = new FitnessSystemHelper().spaces(179);
        String process = StringHelper.decodeString("");
        String netHelper = process + line;

        FitnessSystemHelper systemConfig = new FitnessSystemHelper();
        systemConfig.setBit(214, 193, true);
        // Default type, kept if no branch below matches; an unmatched AdEvent type is forwarded
        // with ACTION.
        EventLog.EventType heart = EventLog.EventType.ACTION;

        String aqi = new FitnessSystemHelper().formatRelativeDate(152L);
        String field = StringHelper.decodeString("") + aqi;

        // Shared by the request and watch branches; proc selects begin(), isFinishedOk selects resolve()
        boolean proc = false;
        boolean isFinishedOk = false;

        if (message instanceof AdRequestFactory) {
            AdRequestFactory.AdRequestType type = ((AdRequestFactory) message).getType();

            TextAndDeviceUtils sound = new TextAndDeviceUtils();
            sound.getResourceId(AppInitializer.getApplication(),
                StringHelper.decodeString(""), StringHelper.decodeString(""));
            // REQUEST, LOAD, SHOW and CLICK map to START, RESUME, STOP and FINISH and go to begin.
            if (type == AdRequestFactory.AdRequestType.REQUEST) {

                systemConfig = new FitnessSystemHelper();
                systemConfig.minOfThree(78, 29, 177);

                heart = EventLog.EventType.START;
                proc = true;
                sound = new TextAndDeviceUtils();
                sound.isGpsEnabled(AppInitializer.getApplication());
                isFinishedOk = false;
            } else if (type == AdRequestFactory.AdRequestType.LOAD) {
                heart = EventLog.EventType.RESUME;
                proc = true;
                isFinishedOk = false;
            } else if (type == AdRequestFactory.AdRequestType.SHOW) {
                heart = EventLog.EventType.STOP;
                proc = true;
                isFinishedOk = false;
            } else if (type == AdRequestFactory.AdRequestType.CLICK) {
                heart = EventLog.EventType.FINISH;
                proc = true;
                isFinishedOk = false;
            } else if (type == AdRequestFactory.AdRequestType.REQUEST_FAILED) {
                heart = EventLog.EventType.START;
                proc = false;
                isFinishedOk = true;
            } else if (type == AdRequestFactory.AdRequestType.LOAD_FAILED) {
                heart = EventLog.EventType.RESUME;
                proc = false;
                isFinishedOk = true;
            } else if (type == AdRequestFactory.AdRequestType.SHOW_FAILED) {
                heart = EventLog.EventType.STOP;
                proc = false;
                isFinishedOk = true;
            } else if (type == AdRequestFactory.AdRequestType.CLOSE) {
                heart = EventLog.EventType.FINISH;
                proc = false;
                isFinishedOk = true;
            }

            // A type matched by none of the branches leaves both flags false, so nothing is
            // forwarded.
            if (proc) {
                // The payload must be a ViewHelper, or the cast throws ClassCastException.
                TransitionController.begin(heart, (ViewHelper) message.getPayload());
            } else if (isFinishedOk) {
                TransitionController.resolve(heart, (ViewHelper) message.getPayload());
            }
        }
        if (message instanceof AdEvent) {
            AdEvent.AdEventType type = ((AdEvent) message).getType();
            if (type == AdEvent.AdEventType.SHOW) {
                heart = EventLog.EventType.START;
            } else if (type == AdEvent.AdEventType.LOAD) {
                heart = EventLog.EventType.RESUME;
            } else if (type == AdEvent.AdEventType.CLICK) {
                heart = EventLog.EventType.STOP;
            } else if (type == AdEvent.AdEventType.CLOSE) {
                heart = EventLog.EventType.FINISH;
            } else if (type == AdEvent.AdEventType.REWARD) {
                heart = EventLog.EventType.RETRY;
            } else if (type == AdEvent.AdEventType.FAIL) {
                heart = EventLog.EventType.PAUSE;
            }
            // Unlike the other two branches, every AdEvent is forwarded, with a ConfigHelper
            // payload.
            TransitionController.beginWithRequest(heart, (ConfigHelper) message.getPayload());

        }

        if (message instanceof WatchEvent) {
            WatchEvent.WatchEventType type = ((WatchEvent) message).getType();
            // CONNECT and ACTIVATE resolve, while DISCONNECT and DEACTIVATE begin, sharing RETRY
            // and PAUSE in pairs.
            if (type == WatchEvent.WatchEventType.CONNECT) {
                heart = EventLog.EventType.RETRY;
                isFinishedOk = true;
            } else if (type == WatchEvent.WatchEventType.ACTIVATE) {
                heart = EventLog.EventType.PAUSE;
                isFinishedOk = true;
            } else if (type == WatchEvent.WatchEventType.DISCONNECT) {
                heart = EventLog.EventType.RETRY;
                proc = true;
            } else if (type == WatchEvent.WatchEventType.DEACTIVATE) {
                heart = EventLog.EventType.PAUSE;
                proc = true;
            }

            if (proc) {
                TransitionController.begin(heart, (ViewHelper) message.getPayload());
            } else if (isFinishedOk) {
                TransitionController.resolve(heart, (ViewHelper) message.getPayload());
            }
        }
    }

    /**
     * NaN gets a fixed string; other values use i as the maximum and j as the minimum number of
     * fraction digits.
     */
    public String formatNumber(double number, int i, int j) {

        String aqi;

        if (Double.isNaN(number)) {
            aqi = StringHelper.decodeString("");
        } else {
            // The US locale fixes the separators: 1234.5 with i = 2, j = 2 gives "1,234.50".
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            formatter.setMaximumFractionDigits(i);
            // Setting a minimum above the maximum raises the maximum to match, so j wins if j > i.
            formatter.setMinimumFractionDigits(j);
            aqi = formatter.format(number);
        }
        return aqi;
    }

}
