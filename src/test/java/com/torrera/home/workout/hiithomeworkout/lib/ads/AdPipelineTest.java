/*
 * Drives the app's banner and interstitial waterfalls under Robolectric. Each test writes ad
 * settings to shared preferences and reloads them, then starts a load through BannerAdLoader,
 * InterstitialAdLoader or AdEventTrigger and runs the main looper. It then pushes the network
 * order straight into the static queues NativeAdWaterfall.pendingAdTypes and
 * InterstitialLoader2.queue, calls the per-network load and runs the looper again. Results are
 * read from the container's children, the latest dialog and listener flags, and the static
 * FeatureFlags.useTestAdUnits is reset after every test.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.torrera.home.workout.hiithomeworkout.lib.R;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AdEventTrigger;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AdListener;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.BannerAdLoader;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.ConfigHolder;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.InterstitialAdLoader;
import com.torrera.home.workout.hiithomeworkout.lib.config.FeatureFlags;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * The ad pipeline as the app starts it (MyApp). The settings' keys are hidden (""), so WeightedPicker
 * reads a network's name and weight from one key and never picks one (WeightedPicker.java:101-102);
 * these tests feed the waterfalls their order below that line. The same hidden key holds the ad-unit
 * settings: {"": {"": [{"": key of the network}]}} gives each listed network a unit.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPipelineTest {
    @After
    public void tearDown() {
        // Without this reset, a test that turned test units on would leave them on for the next
        // test in the class.
        FeatureFlags.useTestAdUnits = false;
    }

    @Test
    public void aWalkScreensBannerRequestFillsItsContainerWithTheStandInsAd() {
        // setup() takes the activity through create, start and resume, so it is the resumed screen
        // when the ad loads.
        Activity walk = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(walk);
        walk.setContentView(container);
        settings("{\"\": {\"\": [{\"\": \"mopub\"}]}}");
        // A one-element array lets the anonymous ConfigHolder below set a flag the test can read,
        // since captured locals must be effectively final.
        final boolean[] loaded = {false};

        // Here release is the callback that flips the flag. The assertion after the second settle
        // shows it is called once the ad fills the container.
        BannerAdLoader.load(new ConfigHolder() {
            @Override
            public void release() {
                loaded[0] = true;
            }
        }, container);
        settle();
        // After the first settle nothing is attached yet. The container fills only once the queue
        // is fed and loadMopubNative runs.
        assertEquals(0, container.getChildCount());
        NativeAdWaterfall.pendingAdTypes.add(AdType.AdSourceFactory);
        NativeAdWaterfall.loadMopubNative(new ViewHelper());
        settle();

        assertTrue(loaded[0]);
        // Finding the call-to-action view inside the container shows that the native ad layout was
        // inflated into it.
        assertNotNull(container.findViewById(R.id.native_ad_call_to_action));
    }

    @Test
    public void afterAWorkoutTheInterstitialWaterfallFallsThroughToTheNextNetworkAndShowsIt() {
        Robolectric.buildActivity(Activity.class).setup();
        // Two networks are listed so that, when AdMob fails, the waterfall has AppLovin to fall
        // through to.
        settings("{\"\": {\"\": [{\"\": \"admob\"}, {\"\": \"applovin\"}]}}");
        // test ads: AdMob gets the hidden test unit id "", which its stand-in refuses
        FeatureFlags.useTestAdUnits = true;

        AdEventTrigger.INSTANCE.show();
        settle();
        // The queue order is AdMob then AppLovin, and loadAdMob starts with the first. The empty
        // queue at the end shows that both entries were consumed.
        InterstitialLoader2.queue.addAll(Arrays.asList(AdType.AdmobConfig, AdType.AppLovinConfig));
        InterstitialLoader2.loadAdMob(new ViewHelper());
        settle();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull(shown);
        assertTrue(shown.isShowing());
        assertTrue(InterstitialLoader2.queue.isEmpty());
    }

    @Test
    public void anInterstitialLoadedAheadIsShownAtTheNextRequestWithoutLoadingAgain() {
        Robolectric.buildActivity(Activity.class).setup();
        settings("{\"\": {\"\": [{\"\": \"applovin\"}]}}");
        InterstitialAdLoader.loadInterstitial(new AdListener());
        settle();
        InterstitialLoader2.queue.add(AdType.AppLovinConfig);
        InterstitialLoader2.loadApplovin(new ViewHelper());
        settle();
        // Loading alone shows nothing: no dialog exists until the ad is asked for.
        assertNull(ShadowDialog.getLatestDialog());

        AdEventTrigger.INSTANCE.showInterstitial();
        settle();

        // The ad loaded above is what shows now, since the test queues nothing more before this
        // request.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBannerWaterfallWhoseNetworksAllFailLeavesTheContainerAndListenerAlone() {
        Activity walk = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(walk);
        settings("{\"\": {\"\": [{\"\": \"admob\"}]}}");
        FeatureFlags.useTestAdUnits = true;
        final boolean[] loaded = {false};

        BannerAdLoader.load(new ConfigHolder() {
            @Override
            public void onAdLoaded() {
                loaded[0] = true;
            }
        }, container);
        settle();
        // Both networks are queued and both fail, so the queue drains while the container and the
        // flag stay untouched.
        NativeAdWaterfall.pendingAdTypes.addAll(Arrays.asList(AdType.AdmobConfig, AdType.AdSourceFactory));
        NativeAdWaterfall.loadAdMobNative(new ViewHelper());
        settle();

        assertFalse(loaded[0]);
        assertEquals(0, container.getChildCount());
        assertTrue(NativeAdWaterfall.pendingAdTypes.isEmpty());
    }

    @Test
    public void theBootstrapStartsPangleAtLaunchAndAppLovinWithTheFirstScreen() {
        // No activity has been built yet, so only application start has run when Pangle's init is
        // checked.
        settle();
        assertTrue(TTAdSdk.isInitSuccess());

        Activity first = Robolectric.buildActivity(Activity.class).setup().get();

        // AppLovin is checked only after the first activity has been built.
        assertTrue(AppLovinSdk.getInstance(first).isInitialized());
    }

    /** The ad settings as a sync stores them, then read again as AdManager reads them at launch. */
    private static void settings(String json) {
        // commit() finishes the write before it returns, so loadConfig below re-reads the new
        // settings.
        RuntimeEnvironment.getApplication().getSharedPreferences("ad_settings", Context.MODE_PRIVATE)
                .edit().putString("settings", json).commit();
        AdUnitRotator.loadConfig();
    }

    /** Runs the main thread's tasks, delayed ones too (the event library posts after 5 ms). */
    private static void settle() {
        // Running tasks can post more tasks, so ten passes let chains of posts, delayed ones
        // included, finish before the assertions.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
    }
}
