/*
 * Decides when to ask the user for a rating, records each prompt in FeedbackPrefs, and opens an
 * app store page or an email chooser for feedback. showRatingIfEligible only reports that a prompt
 * is due and records it; the caller shows the prompt on a true result. markRatedAndOpenStore sets
 * the stored shown flag, which makes every later isRatingDue check fail while the flag stays set.
 * The email methods query the package manager for apps that handle a URI built from the given
 * address. The interval (18 hours) and prompt limit (2) are set once in the static initializer.
 */
package com.torrera.home.workout.hiithomeworkout.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.TypeCastException;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Locale;
import java.util.Stack;

public final class FeedbackHelper {
    private static int intervalHours;
    private static int maxShowCount;
    public static final FeedbackHelper instance;

    private FeedbackHelper() {
    }

    public final int getIntervalHours() {
        return intervalHours;
    }

    public final int getMaxShowCount() {
        return maxShowCount;
    }

    /**
     * Stamps the time and adds to the count before returning true, so the next due check starts
     * from this call. With maxShowCount 2, a third due check returns false even if the user never
     * rated.
     */
    public final boolean showRatingIfEligible(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
        if (!isRatingDue(activity)) {
            return false;
        }
        FeedbackPrefs feedbackPrefs = FeedbackPrefs.companion.getInstance(activity);
        // The next prompt becomes possible only intervalHours after this timestamp.
        feedbackPrefs.setLastShowTime(System.currentTimeMillis());
        feedbackPrefs.addShowCount();
        return true;
    }

    public final void markRatedAndOpenStore(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        FeedbackPrefs.companion.getInstance(context).setHasShow(true);
        // The flag is written first, so prompts stop even when neither store intent resolves.
        openAppStore(context);
    }

    /**
     * Tries a primary intent and then a fallback with its own decoded action and URI prefix, each
     * followed by the package name. If neither resolves, nothing is started and no error is
     * raised. NEW_TASK is set because the context may not be an Activity.
     */
    private final void openAppStore(Context context) {
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
        if (hasAppStoreIntent(context, intent)) {
            context.startActivity(intent);
            return;
        }
        Intent fallbackIntent = new Intent(StringDecoder.decode(""));
        fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fallbackIntent.setData(Uri.parse(StringDecoder.decode("") + context.getPackageName()));
        if (hasAppStoreIntent(context, fallbackIntent)) {
            context.startActivity(fallbackIntent);
        }
    }

    // Due when online, not yet marked as shown, at least intervalHours since the last prompt
    // and fewer than maxShowCount prompts so far.
    private final boolean isRatingDue(Context context) {
        // With intervalHours 18 the threshold is 18 × 3600 × 1000 = 64,800,000 ms. The last show
        // time defaults to 0, so on a fresh install the elapsed time is huge and this term passes.
        // Math.abs also lets the term pass after the clock has been moved back.
        return isNetworkConnected(context) && !FeedbackPrefs.companion.getInstance(context).hasShow() && Math.abs(System.currentTimeMillis() - FeedbackPrefs.companion.getInstance(context).getLastShowTime()) >= intervalHours * 3600 * 1000 && FeedbackPrefs.companion.getInstance(context).getShowCount() < maxShowCount;
    }

    public final boolean isNetworkConnected(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The returned service is cast to ConnectivityManager. A null service raises
        // TypeCastException instead of returning false.
        Object systemService = context.getSystemService(StringDecoder.decode(""));
        if (systemService != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
            // A network that is still connecting counts as connected.
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    public final void sendFeedbackEmail(@NotNull String mailto, @NotNull String subject) {
        Intrinsics.checkNotNullParameter(mailto, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(subject, StringDecoder.decode(""));
        Stack stack = new Stack();
        Application application = MyApp.Companion.getInstance();
        // Flags 0 means the query uses no extra match filters. An empty result leaves the stack
        // empty.
        List<ResolveInfo> activities = application.getPackageManager().queryIntentActivities(new Intent(StringDecoder.decode(""), Uri.fromParts(StringDecoder.decode(""), mailto, null)), 0);
        Intrinsics.checkNotNullExpressionValue(activities, StringDecoder.decode(""));
        for (ResolveInfo resolveInfo : activities) {
            Intent intent = new Intent();
            // Each resolved app gets an otherwise empty intent bound only to its package.
            intent.setPackage(resolveInfo.activityInfo.packageName);
            stack.add(intent);
        }
        // When no app resolves, the method returns without starting anything. hasEmailApp runs the
        // same query so callers can check first.
        if (stack.size() > 0) {
            // Only the first resolved package is used; the remaining intents are dropped.
            Intent emailIntent = (Intent) stack.remove(0);
            emailIntent.setAction(StringDecoder.decode(""));
            emailIntent.setType(StringDecoder.decode(""));
            emailIntent.setData(Uri.fromParts(StringDecoder.decode(""), mailto, null));
            emailIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            // The extra's value is the device report from buildDeviceInfo.
            emailIntent.putExtra(StringDecoder.decode(""), buildDeviceInfo());
            // setFlags replaces any flags instead of adding to them.
            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Intent chooser = Intent.createChooser(emailIntent, StringDecoder.decode(""));
            chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Started from the application context, which is why the chooser also needs NEW_TASK.
            application.startActivity(chooser);
        }
    }

    /**
     * Builds three newline-separated lines, each after a decoded label: manufacturer and model
     * joined by a space, the numeric SDK level, and the default locale's language code.
     */
    private final String buildDeviceInfo() {
        String device = (StringDecoder.decode("") + StringDecoder.decode("")) + Build.MANUFACTURER + " " + Build.MODEL + '\n';
        String withSdk = (device + StringDecoder.decode("")) + Build.VERSION.SDK_INT + '\n';
        String withLanguageLabel = (withSdk + StringDecoder.decode("")) + StringDecoder.decode("");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode(""));
        return withLanguageLabel + locale.getLanguage();
    }

    /**
     * Runs the same query as sendFeedbackEmail, so a true result means sendFeedbackEmail will
     * start a chooser.
     */
    public final boolean hasEmailApp(@NotNull String mailto, @NotNull String subject) {
        Intrinsics.checkNotNullParameter(mailto, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(subject, StringDecoder.decode(""));
        Stack stack = new Stack();
        Application application = MyApp.Companion.getInstance();
        List<ResolveInfo> activities = application.getPackageManager().queryIntentActivities(new Intent(StringDecoder.decode(""), Uri.fromParts(StringDecoder.decode(""), mailto, null)), 0);
        Intrinsics.checkNotNullExpressionValue(activities, StringDecoder.decode(""));
        for (ResolveInfo resolveInfo : activities) {
            Intent intent = new Intent();
            intent.setPackage(resolveInfo.activityInfo.packageName);
            stack.add(intent);
        }
        return !stack.isEmpty();
    }

    public final boolean hasAppStoreIntent(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(""));
        // MATCH_DEFAULT_ONLY limits the match to activities that accept implicit intents, which
        // are the ones startActivity can launch.
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }

    static {
        // The singleton and both limits are set when the class loads, before any method can run.
        FeedbackHelper feedbackHelper = new FeedbackHelper();
        instance = feedbackHelper;
        intervalHours = 18;
        maxShowCount = 2;
        feedbackHelper.intervalHours = 18;
        feedbackHelper.maxShowCount = 2;
    }
}
