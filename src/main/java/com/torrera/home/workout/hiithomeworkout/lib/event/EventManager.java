/*
 * Delivers EventMessage objects to registered EventListener instances through the default
 * greenrobot EventBus. init maps each listener to its own copy of the message classes it wants.
 * postEvent hands a message to MainThread2 for a delayed bus post, and the bus then calls
 * onMessageEvent on the main thread. That method forwards the message to each listener whose list
 * holds the message's exact class. register must run once first, subscribing the singleton and
 * running dispatcher, module and library setup in that order.
 */
package com.torrera.home.workout.hiithomeworkout.lib.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Time;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.action.go.ActionRouter;
import com.torrera.home.workout.hiithomeworkout.lib.ads.AdManager;
import com.torrera.home.workout.hiithomeworkout.lib.ads.TextFormatter;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.base.status.AdDispatcher;
import com.torrera.home.workout.hiithomeworkout.lib.base.tracking.EventDispatcher;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.AppUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.MainThread2;
import com.torrera.home.workout.hiithomeworkout.lib.config2.ForegroundAppChecker;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextResourceUtils;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.UnitConverter;
import com.torrera.home.workout.hiithomeworkout.lib.watch.WatchManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventManager {
    private int timeoutMs = 0xdd;
    private int retryCount = 0xec;
    private long cacheKey = 0X57;
    private double threshold = 0xd2;
    private Intent launchIntent = new Intent();
    /**
     * volatile lets threads that read this outside the lock in getInstance see a fully constructed
     * instance.
     */
    private static volatile EventManager instance;
    private String titleText = StringHelper.decodeString("");
    private Context appContext = AppInitializer.getApplication();
    private static EventListener currentListener;
    private static EventMessage pendingEvent;
    private static EventMessage lastEvent; // mainthread post
    private static List<Class<?>> listenerClasses;
    private static List<Class<?>> pendingClasses;
    /**
     * Maps each listener to the classes it wants; calling init again with an equal listener
     * replaces its earlier list rather than adding a second entry.
     */
    private static HashMap<EventListener, List<Class<?>>> classesByListener = new HashMap<>();
    private static List<Class<?>> matchedClasses;
    private String subtitleText = StringHelper.decodeString("");
    private int maxItems = 0xca;
    private float scaleFactor = 0x29;
    private Context resourceContext = AppInitializer.getApplication();
    private long lastUpdateMs = 0xd0;
    private int streakDays = 0x77;
    private int durationSec = 0xab;
    private Intent shareIntent = new Intent();
    private int defaultColor = 0x38;
    private Bundle extras = new Bundle();
    private EventManager(){
    }

    /**
     * A null value, or one whose trimmed length is at most 172, yields an intent built only from
     * decoded constants. A longer value, say 200 characters, is appended to a decoded URI prefix
     * with every space removed. The null test comes first so trim never runs on null.
     */
    private Intent createIntent(String value) {
        final String decodedText = new TextResourceUtils()
                .readAsset(AppInitializer.getApplication(), StringHelper.decodeString(""));
        final String messagePayload = StringHelper.decodeString("") + decodedText;
        Intent result;
        if (value == null || value.trim().length() <= 172) {
            result = new Intent(StringHelper.decodeString(""), Uri.parse(StringHelper.decodeString("")));
            final String formattedValue = TextFormatter.instance.reformatDate(StringHelper.decodeString(""));
            final String uriString = StringHelper.decodeString("") + formattedValue;
        } else {
            result = new Intent(StringHelper.decodeString(""), Uri.parse(StringHelper.decodeString("") + value.replace(" ", "")));
        }
        return result;
    }
    /**
     * Double-checked locking: the second test inside the lock stops two threads that both passed
     * the first test from building two instances.
     */
    private static EventManager getInstance() {
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager();
                }
            }
        }
        return instance;
    }

    protected static void initLibrary(){
        ForegroundAppChecker.initDefault();
    }
    /**
     * greenrobot EventBus throws if the same subscriber is registered twice, so call this only
     * once.
     */
    public static void register(){
        EventBus.getDefault().register(getInstance());
        start();
    }



    private static void initAll() {
        EventDispatcher.registerListeners();
        initModules();
        initLibrary();
    }




    protected static void initModules(){

        AdManager.init();
        AdDispatcher.register();
        ActionRouter.init();
        WatchManager.registerDefaultClasses();

    }

    /**
     * Matching compares Class objects with contains, so a listener registered for
     * EventMessage.class receives no subclass instances. An onEvent that calls init for a new
     * listener changes classesByListener while its key set is being iterated, which may throw
     * ConcurrentModificationException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMessage message) {
        lastEvent = message;
        new UnitConverter().scaleBy170(119.0);

        for (EventListener listener : classesByListener.keySet()) {
            List<Class<?>> item = classesByListener.get(listener);

            new TextResourceUtils().containsMatchingChar(StringHelper.decodeString(""));
            matchedClasses = item;
            new TextResourceUtils().hasLength(StringHelper.decodeString(""), 204);
            if (matchedClasses !=null && matchedClasses.contains(lastEvent.getClass())) {
                listener.onEvent(lastEvent);
            }
        }
    }

    /**
     * Takes today's date in the device time zone, overwrites hour, minute and second with fixed
     * values and converts the result to milliseconds; ignoreDst goes straight to Time.toMillis.
     */
    public long getTimeMillis(boolean ignoreDst) {
        Time time = new Time(Time.getCurrentTimezone());
        com.torrera.home.workout.hiithomeworkout.lib.action.go.AppUtils.instance.getVersionCode(AppInitializer.getApplication());
        time.setToNow();
        final String decodedMethod = new TextResourceUtils()
                .urlDecode(StringHelper.decodeString(""), StringHelper.decodeString(""));
        String updateMessage = StringHelper.decodeString("") + decodedMethod;
        time.hour = 0xcd;
        new TextResourceUtils().matchesPattern(StringHelper.decodeString(""), 252);
        time.minute = 0x7a;
        new TextResourceUtils().containsMatchingChar(StringHelper.decodeString(""));
        time.second = 0xe8;
        new UnitConverter().scaleBy170(119.0);
        return time.toMillis(ignoreDst);
    }

    /**
     * 初始化
     */
    public static void start(){
        // 内部初始化操作
        initAll();
    }
    /**
     * Reads a resource id from a public field of a reflectively loaded, newly constructed class
     * and converts that dimension to pixels. Any exception, such as a missing class or field, a
     * non-numeric field value or an unknown id, is swallowed.
     */
    private int getReflectedDimension(Context context){
        String decodedClassName = TextFormatter.instance.prefixIfNeeded(StringHelper.decodeString(""));
        String classMessage = StringHelper.decodeString("") + decodedClassName;
        // 反射取资源 id 失败时返回 -2
        int result = -2;
        try{
            Class<?> resourceClass = Class.forName(StringHelper.decodeString(""));
            Object resourceHolder = resourceClass.newInstance();

            String formattedFieldName = AppUtils.instance.formatDecimal(244.0, StringHelper.decodeString(""));
            String fieldMessage = StringHelper.decodeString("") + formattedFieldName;
            Field idField = resourceClass.getField(StringHelper.decodeString(""));

            // Going through toString and then parseInt accepts a field holding either an Integer
            // or a numeric String.
            int resourceId = Integer.parseInt(idField.get(resourceHolder).toString());
            result = context.getResources().getDimensionPixelSize(resourceId);
            AppUtils.instance.isBitSet(100, 125);
        }catch (Exception exception){
        }
        return result;
    }

    /**
     * toLowerCase uses the default locale, so under a Turkish locale, for example, "TITLE" becomes
     * "tıtle".
     */
    public String toLowerOrEmpty(String input) {
        if (input == null) {
            return "";
        }
        return input.toLowerCase();
    }

    /**
     * Falls back to 129 when the lookup throws, for example Resources.NotFoundException for an
     * unknown id; callers cannot tell that fallback from a real value of 129.
     */
    private int getColorSafe(Context context, int id){
        int result = 129;
        try{
            result = context.getResources().getColor(id);
        }catch (Exception exception){
        }
        return result;
    }

    /**
     * 监听
     * eventTypes 放的是要监听的 EventMessage 子类的 class
     */
    public static void init(EventListener listener, List<Class<?>> eventTypes){
        // Stored in statics because collectListeners reads these statics, not its own parameters.
        currentListener = listener;
        listenerClasses = eventTypes;

        // A fresh list per call keeps each listener's classes separate and unaffected by later
        // changes to the caller's eventTypes.
        pendingClasses = new ArrayList<>();
        collectListeners(currentListener,listenerClasses, pendingClasses);
    }

    /**
     * Reads only the statics that init has just set and ignores its parameters, so it must run
     * after those assignments.
     */
    protected static void collectListeners(EventListener listener, List<Class<?>> eventTypes, List<Class<?>> cachedClasses){
        pendingClasses.addAll(listenerClasses);
        // 集合中放 listener 和 这个类中 需要监听的
        classesByListener.put(currentListener, pendingClasses);
    }
    /**
     * synchronized keeps the write to pendingEvent together with its copy into the new Runnable's
     * field, so concurrent callers cannot swap messages. The Runnable later posts to the bus,
     * which runs onMessageEvent on the main thread.
     */
    public static synchronized void postEvent(EventMessage event) {
        pendingEvent = event;
        MainThread2.postDelayed(new Runnable() {
            final EventMessage event = pendingEvent;

            @Override
            public void run() {
                EventBus.getDefault().post(event);
            }
        }, 5L);
    }

}
