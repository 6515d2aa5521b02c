/*
 * Collects device, app, locale, time-zone, storage and CPU facts, and builds parameter maps and
 * JSON fields from an ad object (j_2), its video info and a video config. Many helpers catch their
 * own failures and return 0, -1, "", null or false instead of throwing. getTimeZoneCategory,
 * driven by the timeZoneIds set, feeds getApiHost, getRegionName and getCacheFilePath, while
 * parseJson feeds the ad-type checks and isNetworkAllowed. Shared static state includes the
 * package and version strings behind synchronized lazy getters, the volatile cachedUserAgent, the
 * one-shot eventReported flag, and a single-thread executor that runs UserAgentTask for
 * getUserAgentWithTimeout.
 */
package com.bytedance.sdk.openadsdk.device2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.ab;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.config.j_2;
import com.bytedance.sdk.openadsdk.stats.a_2;
import com.bytedance.sdk.openadsdk.device2.q;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils {
    /**
     * Has one worker thread, so UserAgentTask jobs from concurrent getUserAgentWithTimeout calls
     * run one after another rather than in parallel.
     */
    private static ExecutorService singleExecutor;
    private static q cipher;
    /**
     * Only written here and inside reportOnce's task, where it becomes true and is never reset, so
     * the report can be sent at most once per process after a successful check.
     */
    private static volatile boolean eventReported;
    private static String cachedValue;
    /**
     * Starts as "" rather than null, so TextUtils.isEmpty treats it as not yet loaded; volatile so
     * a value written by the main-thread Runnable in getUserAgent is seen by other threads.
     */
    private static volatile String cachedUserAgent;
    /**
     * These three stay null until the synchronized getters below fill them; a failed lookup leaves
     * them null, so the next call tries again.
     */
    private static String packageName;
    private static String versionCode;
    private static String versionName;
    /**
     * getTimeZoneCategory returns 2 when the device's time-zone ID is one of these exact entries.
     */
    private static HashSet<String> timeZoneIds;

    static {
        singleExecutor = Executors.newSingleThreadExecutor();
        cipher = new q();
        eventReported = false;
        cachedValue = null;
        cachedUserAgent = "";
        packageName = null;
        versionCode = null;
        versionName = null;
        timeZoneIds = new HashSet<>(Arrays.asList(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ));
    }
    
    public static void reportOnce(final String type) {
        // The check and the write of eventReported happen inside the posted task, not on the
        // caller's thread, so the caller returns at once whether or not anything is sent.
        com.bytedance.a.a.h.e_2.a(new com.bytedance.a.a.h.g_2(StringDecoder.decode("")) {
            @Override
            public void run() {
                // Sends nothing when o.h().C() is false; the flag then stays false, so a later
                // call may still send.
                if (!eventReported && com.bytedance.sdk.openadsdk.core.o.h().C()) {
                    try {
                        // Set before the JSON is built, so a JSONException still counts as the one
                        // report and no retry follows.
                        eventReported = true;
                        JSONObject params = new JSONObject();
                        params.put(StringDecoder.decode(""), type);
                        a_2.a().a(StringDecoder.decode(""), params);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    
    /**
     * Uses getRawOffset, which leaves out daylight saving time. Integer division truncates toward
     * zero: UTC+5:30 gives 19,800,000 ms and 5 hours, and UTC-3:30 gives -3.
     */
    public static int getTimeZoneOffsetHours() {
        TimeZone timeZone = TimeZone.getDefault();
        int offsetMillis = timeZone.getRawOffset();
        // 转换为小时
        int hours = offsetMillis / (60 * 60 * 1000);
        // 限制在-12到+12的范围内
        if (hours < -12) {
            hours = -12;
        } else if (hours > 12) {
            hours = 12;
        }
        return hours;
    }
    
    /**
     * Returns false for a null context or an empty name; NameNotFoundException and any other
     * throwable from getPackageInfo also become false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info != null;
        } catch (Throwable t) {
            return false;
        }
    }
    
    /**
     * Empty body: calling it has no effect.
     */
    public static void onViewBound(@NonNull j_2 adInfo, @NonNull View adView) {
    }
    
    /**
     * Parses adInfo.V() as JSON and compares the int read by getJsonIntValue with 8; a missing,
     * empty or malformed string reads as 0 and so gives false.
     */
    public static boolean isTypeEightAd(j_2 adInfo) {
        if (adInfo == null) {
            return false;
        } else {
            return getJsonIntValue(adInfo.V()) == 8;
        }
    }

    /**
     * Same check as isTypeEightAd with the value 7; null adInfo gives false.
     */
    public static boolean isTypeSevenAd(j_2 adInfo) {
        return adInfo != null && getJsonIntValue(adInfo.V()) == 7;
    }

    public static boolean isTypeNineAd(j_2 adInfo) {
        return adInfo != null && getJsonIntValue(adInfo.V()) == 9;
    }
    
    /**
     * Reads a long through c_2 under a fixed key, with 0 when nothing is stored.
     */
    public static long getStoredLongThird(Context context) {
        return com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), 0L);
    }
    
    /**
     * When o.h().o() is empty, one of two fixed hosts is chosen by whether getTimeZoneCategory
     * returns 2. Otherwise a constant prefix is added unless the value already starts with it, so
     * a stored value that already has the prefix comes back unchanged.
     */
    public static String getApiHost() {
        String apiUrl = com.bytedance.sdk.openadsdk.core.o.h().o();
        if (TextUtils.isEmpty(apiUrl)) {
            if (getTimeZoneCategory() == 2) {
                return StringDecoder.decode("");
            } else {
                return StringDecoder.decode("");
            }
        } else {
            if (!apiUrl.startsWith(StringDecoder.decode(""))) {
                return StringDecoder.decode("") + apiUrl;
            } else {
                return apiUrl;
            }
        }
    }

    public static String getStoredString(Context context) {
        return com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Returns 0.0 when the string is empty or malformed, or when the key is absent or not numeric.
     */
    public static double getJsonDouble(String jsonStr) {
        JSONObject json = parseJson(jsonStr);
        return json != null ? json.optDouble(StringDecoder.decode(""), 0.0D) : 0.0D;
    }

    /**
     * Returns "" for an empty or malformed string and for an absent key, never null.
     */
    public static String getJsonString(String jsonStr) {
        JSONObject json = parseJson(jsonStr);
        if (json != null) {
            return json.optString(StringDecoder.decode(""), "");
        } else {
            return "";
        }
    }

    /**
     * Shared by isTypeEightAd, isTypeSevenAd, isTypeNineAd, isInteractiveAd and getAdTypeName; an
     * unparsable input yields 0, which none of those type checks accept.
     */
    public static int getJsonIntValue(String jsonStr) {
        JSONObject json = parseJson(jsonStr);
        if (json != null) {
            return json.optInt(StringDecoder.decode(""), 0);
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 when the storage state check fails or StatFs throws. blockSize is already a long,
     * so the product is computed in 64 bits; a 4,096-byte block with 1,000,000 blocks gives
     * 4,096,000,000 without int overflow.
     */
    public static long getExternalStorageSize() {
        try {
            if (isExternalStorageReady()) {
                File externalDir = Environment.getExternalStorageDirectory();
                StatFs stats = new StatFs(externalDir.getPath());
                long blockSize = stats.getBlockSize();
                return blockSize * (long) stats.getBlockCount();
            }
        } catch (Throwable e) {
        }
        return 0L;
    }

    /**
     * On API 18 and above the long getters are used; older versions use the int getters widened to
     * long. Any throwable from StatFs gives 0.
     */
    public static long getInternalStorageSize() {
        long blockSize;
        long blockCount;
        try {
            StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
            if (Build.VERSION.SDK_INT >= 18) {
                blockSize = stats.getBlockSizeLong();
                blockCount = stats.getBlockCountLong();
            } else {
                blockSize = stats.getBlockSize();
                blockCount = stats.getBlockCount();
            }
        } catch (Throwable e) {
            return 0L;
        }
        return blockCount * blockSize;
    }

    /**
     * On API 17 and above the runtime's processor count is returned directly. On older versions
     * the entries of a fixed directory whose names match a fixed pattern are counted; a missing
     * directory or a null listing leaves the count at 0.
     */
    public static int getCpuCoreCount() {
        int count = 0;
        if (Build.VERSION.SDK_INT >= 17) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 0);
        }
        try {
            File dir = new File(StringDecoder.decode(""));
            if (dir.exists()) {
                File[] files = dir.listFiles(new FilenameFilter() {
                    // Compiled once per filter instance, which is one per call, and reused for
                    // every entry in the listing.
                    private Pattern pattern = Pattern.compile(StringDecoder.decode(""));

                    @Override
                    public boolean accept(File file, String name) {
                        return pattern.matcher(name).matches();
                    }
                });
                if (files != null) {
                    count = Math.max(files.length, 0);
                }
            }
        } catch (Throwable e) {
        }
        return count;
    }

    /**
     * True when either of two fixed paths exists; a SecurityException or any other throwable from
     * the check leaves the result false.
     */
    public static boolean isRooted() {
        boolean hasRoot = false;
        try {
            hasRoot = new File(StringDecoder.decode("")).exists() || new File(StringDecoder.decode("")).exists();
        } catch (Throwable e) {
        }
        return hasRoot;
    }

    /**
     * On API 24 and above the first locale of the resource configuration is used, otherwise the
     * JVM default locale. Only the language part is returned, and "" if anything throws.
     */
    public static String getLanguage3(@NonNull Context context) {
        String language3 = "";
        try {
            Locale currentLocale;
            if (Build.VERSION.SDK_INT >= 24) {
                currentLocale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                currentLocale = Locale.getDefault();
            }
            language3 = currentLocale.getLanguage();
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), e.toString());
        }
        return language3;
    }

    /**
     * Checks the first marker before the second, so a URL containing both only gets the first
     * replacement. A URL containing neither marker yields "", not the input URL.
     */
    public static String replaceDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String replace = "";
        String oldDomain = StringDecoder.decode("");
        String newDomain = StringDecoder.decode("");
        
        if (url.contains(StringDecoder.decode(""))) {
            replace = url.replace(StringDecoder.decode(""), oldDomain);
        } else if (url.contains(StringDecoder.decode(""))) {
            replace = url.replace(StringDecoder.decode(""), newDomain);
        }
        return replace;
    }

    /**
     * A null ID is not in the set and passes the null test, so it falls to the inner checks, all
     * of which need a non-null ID, and ends as 3. IDs in timeZoneIds or with the first prefix give
     * 2; the next two prefixes give 4 and 5; anything else gives 3; a throwable gives 0.
     */
    public static int getTimeZoneCategory() {
        int timeZoneCategory;
        try {
            String timeZoneID = TimeZone.getDefault().getID();
            if (!timeZoneIds.contains(timeZoneID) && (timeZoneID == null || !timeZoneID.startsWith(StringDecoder.decode("")))) {
                if (timeZoneID != null && timeZoneID.startsWith(StringDecoder.decode(""))) {
                    timeZoneCategory = 4;
                } else if (timeZoneID != null && timeZoneID.startsWith(StringDecoder.decode(""))) {
                    timeZoneCategory = 5;
                } else {
                    timeZoneCategory = 3;
                }
            } else {
                timeZoneCategory = 2;
            }
        } catch (Throwable th) {
            timeZoneCategory = 0;
            com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), th.toString());
        }
        return timeZoneCategory;
    }

    /**
     * minSdkVersion only exists on ApplicationInfo from API 24, so older devices and any failure
     * return -1. The int is widened to long on return.
     */
    public static long getMinSdkVersion(Context context) {
        int i = -1;
        
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                i = context.getApplicationInfo().minSdkVersion;
                com.bytedance.sdk.component.utils.l.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(i));
            }
        } catch (Throwable th) {
        }
        return i;
    }

    /**
     * Returns -1 if the context is null or reading the application info throws.
     */
    public static long getTargetSdkVersion(Context context) {
        int version = -1;
        try {
            version = context.getApplicationInfo().targetSdkVersion;
            com.bytedance.sdk.component.utils.l.a(StringDecoder.decode(""), StringDecoder.decode(""), Integer.valueOf(version));
        } catch (Throwable th) {
        }
        return version;
    }

    /**
     * A null context is rejected with IllegalArgumentException instead of returning a default. The
     * result is false only when both the app's targetSdkVersion and the device API are 30 or
     * higher; for example, target 29 on an API 31 device gives true.
     */
    public static boolean isNotApi30Target(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        boolean api30Target;
        if (context.getApplicationInfo().targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30) {
            api30Target = true;
        } else {
            api30Target = false;
        }
        com.bytedance.sdk.component.utils.l.c(StringDecoder.decode(""), StringDecoder.decode("") + !api30Target);
        return !api30Target;
    }

    public static boolean isDebuggable(Context context) {
        boolean debuggable = false;
        if (context == null) {
            return false;
        }
        try {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE, so this reads whether the app is built as
            // debuggable.
            if ((context.getApplicationInfo().flags & 2) != 0) {
                debuggable = true;
            }
        } catch (Exception e) {
        }
        return debuggable;
    }

    /**
     * These three getters read ints through c_2 under fixed keys; the last one uses -1 instead of
     * 0 as its default.
     */
    public static int getStoredInt(Context context) {
        return com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), 0);
    }
    
    public static int getStoredIntSecond(Context context) {
        return com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), 0);
    }

    public static int getStoredIntOrNegative(Context context) {
        return com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), -1);
    }
    
    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which is what
     * startActivity with an implicit intent needs. A null context throws inside the try and gives
     * false.
     */
    public static boolean canResolveIntent(Context context, Intent intent) {
        if (intent == null) {
            return false;
        } else {
            try {
                PackageManager packageManager = context.getPackageManager();
                List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                return resolveInfoList != null && resolveInfoList.size() > 0;
            } catch (Throwable ignore) {
                return false;
            }
        }
    }

    /**
     * Reads the first line of a per-CPU file for indices cpuCount-1 down to 0 and keeps the
     * largest parsed value. Missing files and non-numeric lines are logged and skipped, and
     * cpuCount of 0 or less returns 0.
     */
    public static int getMaxCpuFreq(int cpuCount) {
        int maxFreq = 0;
        StringBuilder freqPath = new StringBuilder();
        int currentCpu = cpuCount - 1;
        while (currentCpu >= 0) {
            FileReader fileReader = null;
            try {
                // The builder is cleared and reused, so each index gets a fresh path of prefix,
                // index and suffix.
                freqPath.setLength(0);
                freqPath.append(StringDecoder.decode("")).append(currentCpu).append(StringDecoder.decode(""));
                fileReader = new FileReader(freqPath.toString());
                BufferedReader reader = new BufferedReader(fileReader);
                String freqStr = reader.readLine();
                if (!TextUtils.isEmpty(freqStr)) {
                    int freq = Integer.parseInt(freqStr);
                    if (freq > maxFreq) {
                        maxFreq = freq;
                    }
                }
            } catch (Throwable error) {
                com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), error.getMessage());
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            --currentCpu;
        }
        return maxFreq;
    }

    /**
     * 0 stands for no value yet, so the first parsed frequency is always taken and later ones
     * replace it only when smaller. For example, reads of 1,800,000 then 300,000 give 300,000. If
     * no file can be read, the result is 0.
     */
    public static int getMinCpuFreq(int cpuCount) {
        int minFreq = 0;
        StringBuilder freqPath = new StringBuilder();
        int currentFreq = cpuCount - 1;
        while (currentFreq >= 0) {
            FileReader fileReader = null;
            try {
                freqPath.setLength(0);
                freqPath.append(StringDecoder.decode("")).append(currentFreq).append(StringDecoder.decode(""));
                fileReader = new FileReader(freqPath.toString());
                BufferedReader bufferedReader = new BufferedReader(fileReader);
                BufferedReader reader = bufferedReader;
                String freqStr = reader.readLine();
                if (!TextUtils.isEmpty(freqStr)) {
                    int freq = Integer.parseInt(freqStr);
                    if (freq < minFreq || minFreq == 0) {
                        minFreq = freq;
                    }
                }
            } catch (Throwable error) {
                try {
                    com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), error.getMessage());
                } finally {
                    if (fileReader != null) {
                        try {
                            fileReader.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            } finally {
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            --currentFreq;
        }
        return minFreq;
    }

    /**
     * Compares the external storage state with a fixed state string; a throwable counts as not
     * ready.
     */
    private static boolean isExternalStorageReady() {
        try {
            return StringDecoder.decode("").equals(Environment.getExternalStorageState());
        } catch (Throwable error) {
            return false;
        }
    }

    /**
     * Returns null when the package has no launch intent. A null context is not checked and
     * throws.
     */
    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return null;
        } else {
            // Adds a fixed category only when missing, so an intent that already carries it is not
            // changed.
            if (!intent.hasCategory(StringDecoder.decode(""))) {
                intent.addCategory(StringDecoder.decode(""));
            }
            // Clearing the package keeps the component set by getLaunchIntentForPackage, so the
            // intent still targets the same activity.
            intent.setPackage(null);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            // NEW_TASK lets callers start the intent from a non-Activity context;
            // RESET_TASK_IF_NEEDED brings an existing task of that app to its start state.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }
    }

    /**
     * adInfo must be non-null because S() and D() are called unchecked. Video fields are added
     * only when D() returns a value, and putVideoSize adds a size entry only if one is not already
     * in the map.
     */
    public static Map<String, Object> buildPlayParams(j_2 adInfo, int position, int duration, com.bykv.vk.openvk.component.video.api.a_2 videoConfig) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), adInfo.S());
        params.put(StringDecoder.decode(""), position);
        params.put(StringDecoder.decode(""), duration);
        com.bykv.vk.openvk.component.video.api.b.b videoInfo = adInfo.D();
        if (videoInfo != null) {
            params.put(StringDecoder.decode(""), videoInfo.d());
            params.put(StringDecoder.decode(""), videoInfo.f());
        }
        putVideoSize(params, videoConfig);
        return params;
    }

    /**
     * adInfo must be non-null. The error code and message go in only when isAdReady is false; an
     * empty or null message is replaced by a fixed default text.
     */
    public static Map<String, Object> buildAdEventParams(boolean isAdReady, j_2 adInfo, long dataSource, long errorCode, String errorMessage) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), adInfo.S());
        params.put(StringDecoder.decode(""), dataSource);
        com.bykv.vk.openvk.component.video.api.b.b videoInfo = adInfo.D();
        if (videoInfo != null) {
            params.put(StringDecoder.decode(""), videoInfo.d());
            params.put(StringDecoder.decode(""), videoInfo.f());
        }
        if (!isAdReady) {
            params.put(StringDecoder.decode(""), errorCode);
            params.put(StringDecoder.decode(""), TextUtils.isEmpty(errorMessage) ? StringDecoder.decode("") : errorMessage);
        }

        return params;
    }

    /**
     * getOffset(timestamp) includes daylight saving time, so the count is of local days. For
     * example, timestamp 0 in a UTC+8 zone gives (0 + 28,800,000) / 86,400,000 = 0, and 57,600,000
     * ms gives 86,400,000 / 86,400,000 = 1, the next local day.
     */
    public static long getDayIndex(long timestamp) {
        TimeZone timeZone = TimeZone.getDefault();
        long rawOffset = timeZone.getOffset(timestamp);
        return (timestamp + rawOffset) / 24 / 60 / 60 / 1000;
    }

    /**
     * Skips the entry when the key is already present or videoConfig is null; if g() or h()
     * throws, the map stays without it. The text is built with the default locale.
     */
    private static void putVideoSize(Map<String, Object> params, com.bykv.vk.openvk.component.video.api.a_2 videoConfig) {
        if (!params.containsKey(StringDecoder.decode("")) && videoConfig != null) {
            try {
                int width = videoConfig.g();
                int height = videoConfig.h();
                params.put(StringDecoder.decode(""), String.format(Locale.getDefault(), StringDecoder.decode(""), Integer.valueOf(width), Integer.valueOf(height)));
            } catch (Throwable ignored) {

            }
        }
    }

    /**
     * Returns 3 when the player is null, m() is null or m().i() is false; otherwise 0 when isError
     * is true and 1 when it is false.
     */
    public static int getVideoStatus(com.bykv.vk.openvk.component.video.api.c.c_2 videoPlayer, boolean isError) {
        return videoPlayer != null && videoPlayer.m() != null && videoPlayer.m().i() ? !isError ? 1 : 0 : 3;
    }

    /**
     * Ignores both parameters; the result is true only when h_2.d() is non-null and its a()
     * returns false.
     */
    public static boolean isAdConfigReady(Context context, String type) {
        return h_2.d() != null && !h_2.d().a();
    }

    /**
     * Maps category 1 to one name, category 2 to a second and every other value to a third.
     */
    public static String getRegionName() {
        int category = getTimeZoneCategory();
        if (category == 1) {
            return StringDecoder.decode("");
        } else {
            return category == 2 ? StringDecoder.decode("") : StringDecoder.decode("");
        }
    }

    /**
     * Uses matches(), so the whole string must fit the pattern, not just a part of it; empty or
     * null input gives false. The pattern is compiled on every call.
     */
    public static boolean isMatchingPattern(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile(StringDecoder.decode(""));
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Uses adInfo.I() first. U().b() is used only when I() is empty, U() is non-null, U().c() is 1
     * and b() is non-empty. No call is made when both are empty, and any throwable, including the
     * NullPointerException from getCodeFromName on a null type, is swallowed.
     */
    public static void handleAdClick(j_2 adInfo, String type) {
        if (adInfo != null) {
            try {
                String url = adInfo.I();
                if (TextUtils.isEmpty(url) && adInfo.U() != null && adInfo.U().c() == 1 && !TextUtils.isEmpty(adInfo.U().b())) {
                    url = adInfo.U().b();
                }
                if (!TextUtils.isEmpty(url)) {
                    ab.a(com.bytedance.sdk.openadsdk.core.o.a(), url, adInfo, getCodeFromName(type), type, false);
                }
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Returns null unless T() exists and its a() text is non-empty, so callers never get "".
     */
    public static String getInfoText(j_2 adInfo) {
        return adInfo != null && adInfo.T() != null && !TextUtils.isEmpty(adInfo.T().a()) ? adInfo.T().a() : null;
    }

    /**
     * Parses jsonStr and reads an int under a fixed key; an empty or malformed string, or an
     * absent key, gives 0.
     */
    public static int getJsonIntField(String jsonStr) {
        JSONObject json = parseJson(jsonStr);
        if (json != null) {
            return json.optInt(StringDecoder.decode(""), 0);
        } else {
            return 0;
        }
    }

    /**
     * Null or empty input returns null without parsing; malformed JSON prints a stack trace and
     * also returns null, so callers only test for null.
     */
    public static JSONObject parseJson(String jsonStr) {
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                return new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs only when q.a() is true and q.a(key) returns non-null. The text is split and needs at
     * least two parts that both pass isMatchingPattern before parsing; part 0 is passed as lat and
     * part 1 as lng. With flat, the fields go straight into value, otherwise into a new object
     * stored under a fixed key.
     */
    public static void putLocationInfo(JSONObject value, boolean flat) {
        if (q.a()) {
            String locationStr = q.a(StringDecoder.decode(""));
            if (locationStr != null) {
                try {
                    String[] latLng = locationStr.split(StringDecoder.decode(""));
                    if (latLng.length >= 2 && isMatchingPattern(latLng[1]) && isMatchingPattern(latLng[0])) {
                        if (flat) {
                            putLatLng(value, Float.parseFloat(latLng[0]), Float.parseFloat(latLng[1]));
                        } else {
                            JSONObject json = new JSONObject();
                            putLatLng(json, Float.parseFloat(latLng[0]), Float.parseFloat(latLng[1]));
                            value.put(StringDecoder.decode(""), json);
                        }
                    }
                } catch (JSONException ignore) {
                }
            }
        }
    }

    /**
     * Null params is ignored. Each key is computed by com.bytedance.a.a.e.a.a from a constant and
     * core.a_2.a(); lng is written before lat, and a JSONException only prints a stack trace.
     */
    public static void putLatLng(JSONObject params, Float lat, Float lng) {
        if (params == null) {
            return;
        }
        try {
            params.put(com.bytedance.a.a.e.a.a(StringDecoder.decode(""), com.bytedance.sdk.openadsdk.core.a_2.a()), lng);
            params.put(com.bytedance.a.a.e.a.a(StringDecoder.decode(""), com.bytedance.sdk.openadsdk.core.a_2.a()), lat);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns "" if reading the default zone throws, so callers get no null from this path.
     */
    public static String getTimeZoneId() {
        String timeZoneId = "";
        try {
            timeZoneId = TimeZone.getDefault().getID();
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), e.toString());
        }
        return timeZoneId;
    }

    /**
     * Codes 1 to 7 map to fixed names; any other value gives null.
     */
    public static String getNetworkTypeName(int i) {
        switch (i) {
            case 1:
                return StringDecoder.decode("");
            case 2:
                return StringDecoder.decode("");
            case 3:
                return StringDecoder.decode("");
            case 4:
                return StringDecoder.decode("");
            case 5:
                return StringDecoder.decode("");
            case 6:
                return StringDecoder.decode("");
            case 7:
                return StringDecoder.decode("");
            default:
                return null;
        }
    }

    /**
     * Codes 3 and 4 share one name; 0, 5, 6 and any other value fall through to the default name,
     * so the result is never null.
     */
    public static String getAdTypeNameForCode(int code) {
        if (code == 1) {
            return StringDecoder.decode("");
        }
        if (code == 2) {
            return StringDecoder.decode("");
        }
        if (code == 3 || code == 4) {
            return StringDecoder.decode("");
        }
        if (code == 7) {
            return StringDecoder.decode("");
        }
        if (code == 8) {
            return StringDecoder.decode("");
        }
        if (code == 9) {
            return StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }

    /**
     * Dispatches on hashCode and then confirms with equals, since two strings can share a hash.
     * matched 1 gives 6, 2 gives 2, 3 gives 3, both 4 and 5 give 4, 6 gives 5 and 7 gives 7;
     * matched 0 and unknown names keep the default 1. A null name throws NullPointerException.
     */
    public static int getCodeFromName(String name) {
        int type = 1;
        byte matched = -1;
        switch (name.hashCode()) {
            case -1695837674:
                if (name.equals(StringDecoder.decode(""))) {
                    matched = 2;
                }
                break;
            case -1364000502:
                if (name.equals(StringDecoder.decode(""))) {
                    matched = 7;
                }
                break;
            case -764631662:
                if (name.equals(StringDecoder.decode(""))) {
                    matched = 6;
                }
                break;
            case -712491894:
                if (name.equals(StringDecoder.decode(""))) {
                    matched = 0;
                }
                break;
            case 174971131:
                if (name.equals(StringDecoder.decode(""))) {
                    matched = 4;
                }
                break;
            case 564365438:
                if (name.equals(StringDecoder.decode(""))) {
                    matched = 5;
                }
                break;
            case 1844104722:
                if (name.equals(StringDecoder.decode(""))) {
                    matched = 3;
                }
                break;
            case 1912999166:
                if (name.equals(StringDecoder.decode(""))) {
                    matched = 1;
                }
        }
        switch (matched) {
            case 1:
                type = 6;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
            case 5:
                type = 4;
                break;
            case 6:
                type = 5;
                break;
            case 7:
                type = 7;
        }

        return type;
    }

    /**
     * True for JSON type 3 or 4, the two codes that share one name in getAdTypeNameForCode; the
     * string is parsed up to twice.
     */
    public static boolean isInteractiveAd(j_2 adInfo) {
        return adInfo != null && (getJsonIntValue(adInfo.V()) == 3 || getJsonIntValue(adInfo.V()) == 4);
    }

    /**
     * Null adInfo and any throwable give null; otherwise every code, including 0 for unparsable
     * data, maps to a name.
     */
    public static String getAdTypeName(j_2 adInfo) {
        if (adInfo == null) {
            return null;
        } else {
            try {
                int type = getJsonIntValue(adInfo.V());
                return getAdTypeNameForCode(type);
            } catch (Throwable ignore) {
                return null;
            }
        }
    }

    /**
     * The sign is inverted: a UTC+8 zone gives -8 and a UTC-5 zone gives 5. A negative number
     * carries its own minus sign after the prefix, and the value stays within ±12 because of the
     * clamp in getTimeZoneOffsetHours.
     */
    public static String getTimeZoneOffsetString() {
        int offsetHours = getTimeZoneOffsetHours();
        int gmtOffset = -offsetHours;
        if (gmtOffset >= 0) {
            return StringDecoder.decode("") + gmtOffset;
        } else {
            return StringDecoder.decode("") + gmtOffset;
        }
    }

    /**
     * Requires the two times to be less than 24 hours apart in either direction and in the same
     * local day from getDayIndex. For example, 23:00 and 01:00 the next day are two hours apart
     * but have different indices, so the result is false.
     */
    public static boolean isSameDay(long current, long target) {
        long dayIndexDiff = target - current;
        return (dayIndexDiff < 24 * 60 * 60 * 1000 && dayIndexDiff > -24 * 60 * 60 * 1000)
                && getDayIndex(current) == getDayIndex(target);
    }

    /**
     * Reads a fixed file line by line until a line contains searchKey, then splits it and returns
     * the second part. End of file without a match returns null. A matching line that splits into
     * fewer than two parts throws inside the try and also ends as null.
     */
    public static String readPropertyFromFile(Context context, String searchKey) {
        FileReader fileReader = null;
        BufferedReader bufferedReader = null;
        try {
            fileReader = new FileReader(StringDecoder.decode(""));
            bufferedReader = new BufferedReader(fileReader, 4096);
            String line;
            do {
                line = bufferedReader.readLine();
            } while (line != null && !line.contains(searchKey));

            if (line != null) {
                String[] parts = line.split(StringDecoder.decode(""));
                com.bytedance.sdk.component.utils.l.b(StringDecoder.decode(""), StringDecoder.decode("") + parts[1]);
                return parts[1];
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Both readers are closed separately in finally, each in its own try, so a failure
            // closing one does not skip the other.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }

            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Exception ignored) {
                }
            }

        }

        return null;
    }

    /**
     * Looks the value up through c_2 with a null default; only on null is the file read, and the
     * result, which may itself be null, is passed back to c_2 under the same key.
     */
    public static String getCachedProperty(Context context) {
        String value = com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), null);
        if (value == null) {
            value = readPropertyFromFile(context, StringDecoder.decode(""));
            com.bytedance.sdk.openadsdk.core.c_2.a(context).a(StringDecoder.decode(""), value);
        }
        return value;
    }

    /**
     * Joins language and country with a fixed separator; a locale without a country still gets the
     * separator with an empty country after it. Any exception returns "".
     */
    public static String getLocaleString(@NonNull Context context) {
        String locale = "";
        try {
            Locale currentLocale;
            if (Build.VERSION.SDK_INT >= 24) {
                currentLocale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                currentLocale = Locale.getDefault();
            }

            String language = currentLocale.getLanguage();
            String country = currentLocale.getCountry();
            locale = language + StringDecoder.decode("") + country;
        } catch (Exception e) {
            com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), e.toString());
        }
        return locale;
    }
    
    /**
     * Uri.encode escapes the scheme text so it forms one component after the fixed prefix.
     * NEW_TASK is set only for non-Activity contexts, which cannot start an activity without it.
     * The result is true whenever no exception is thrown, whatever the launch did.
     */
    public static boolean openScheme(Context context, String scheme) {
        if (context == null || TextUtils.isEmpty(scheme)) {
            return false;
        }
        
        try {
            Uri uri = Uri.parse(StringDecoder.decode("") + Uri.encode(scheme));
            Intent intent = new Intent(StringDecoder.decode(""), uri);
            if (!(context instanceof android.app.Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            com.bytedance.sdk.component.utils.b.a(context, intent, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Uses find(), so a match anywhere in the string counts, unlike the whole-string matches() of
     * isMatchingPattern. A null value throws inside the try and gives false.
     */
    public static boolean containsSpecialPattern(String value) {
        try {
            Pattern pattern = Pattern.compile(StringDecoder.decode(""));
            Matcher matcher = pattern.matcher(value);
            if (matcher.find()) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            return false;
        }
    }
    
    /**
     * A null ad gives true. The JSON type picks a code from o.h().c(type): 1 needs o.d; 2 accepts
     * any of o.e, o.d or o.f; 3 always refuses; 5 accepts o.d or o.f; 4 and any other code give
     * true.
     */
    public static boolean isNetworkAllowed(j_2 adInfo) {
        if (adInfo == null) {
            return true;
        } else {
            int type = getJsonIntField(adInfo.V());
            int code = com.bytedance.sdk.openadsdk.core.o.h().c(type);
            switch (code) {
                case 1:
                    return com.bytedance.sdk.component.utils.o.d(com.bytedance.sdk.openadsdk.core.o.a());
                case 2:
                    return com.bytedance.sdk.component.utils.o.e(com.bytedance.sdk.openadsdk.core.o.a())
                            || com.bytedance.sdk.component.utils.o.d(com.bytedance.sdk.openadsdk.core.o.a())
                            || com.bytedance.sdk.component.utils.o.f(com.bytedance.sdk.openadsdk.core.o.a());
                case 3:
                    return false;
                case 4:
                default:
                    return true;
                case 5:
                    return com.bytedance.sdk.component.utils.o.d(com.bytedance.sdk.openadsdk.core.o.a())
                            || com.bytedance.sdk.component.utils.o.f(com.bytedance.sdk.openadsdk.core.o.a());
            }
        }
    }
    
    /**
     * Reads a long through c_2 under a fixed key with 0 as the default.
     */
    public static long getStoredLong(Context context) {
        return com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), 0L);
    }
    
    public static long getStoredLongSecond(Context context) {
        return com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), 0L);
    }

    public static int getStoredIntThird(Context context) {
        return com.bytedance.sdk.openadsdk.core.c_2.a(context).b(StringDecoder.decode(""), 0);
    }

    /**
     * Unlike buildPlayParams, a null adInfo is allowed and only the duration and video size are
     * added. S() is included only when non-empty.
     */
    public static Map<String, Object> buildVideoParams(long totalDuration, j_2 adInfo, com.bykv.vk.openvk.component.video.api.a_2 videoConfig) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), totalDuration);
        if (adInfo != null) {
            if (!TextUtils.isEmpty(adInfo.S())) {
                params.put(StringDecoder.decode(""), adInfo.S());
            }
            com.bykv.vk.openvk.component.video.api.b.b videoInfo = adInfo.D();
            if (videoInfo != null) {
                params.put(StringDecoder.decode(""), videoInfo.f());
                params.put(StringDecoder.decode(""), videoInfo.d());
            }
        }

        putVideoSize(params, videoConfig);
        return params;
    }

    /**
     * With an empty o.h().n() the folder segment is chosen by time-zone category (1, 2 or anything
     * else) and the path always goes through q.b. With a non-empty value the path is baseDir +
     * dirName + fileName and goes through q.b only when q.a() is true.
     */
    public static String getCacheFilePath(@NonNull String fileName) {
        String baseDir = StringDecoder.decode("");
        String dirName = com.bytedance.sdk.openadsdk.core.o.h().n();
        if (TextUtils.isEmpty(dirName)) {
            int category = getTimeZoneCategory();
            String path;
            if (category == 1) {
                path = baseDir + StringDecoder.decode("") + fileName;
            } else if (category == 2) {
                path = baseDir + StringDecoder.decode("") + fileName;
            } else {
                path = baseDir + StringDecoder.decode("") + fileName;
            }
            
            return q.b(path);
        } else {
            String fullPath = baseDir + dirName + fileName;
            if (q.a()) {
                fullPath = q.b(fullPath);
            }
            return fullPath;
        }
    }
    
    /**
     * Parses jsonStr and reads an int under a fixed key, falling back to 0 like the other int
     * helpers.
     */
    public static int getJsonInt(String jsonStr) {
        JSONObject json = parseJson(jsonStr);
        if (json != null) {
            return json.optInt(StringDecoder.decode(""), 0);
        } else {
            return 0;
        }
    }
    
    /**
     * Returns 0 for empty or malformed input and for an absent or non-numeric value.
     */
    public static long getJsonLong(String jsonStr) {
        JSONObject json = parseJson(jsonStr);
        return json != null ? json.optLong(StringDecoder.decode(""), 0L) : 0L;
    }

    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Synchronized so that lazy filling and reading are consistent across threads. If o.a() is
     * null the field stays empty and null is returned, and the next call tries again.
     */
    public static synchronized String getPackageName() {
        if (TextUtils.isEmpty(packageName) && com.bytedance.sdk.openadsdk.core.o.a() != null) {
            try {
                packageName = com.bytedance.sdk.openadsdk.core.o.a().getPackageName();
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.l.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        return packageName;
    }

    /**
     * Fills versionCode and versionName together from one PackageInfo, so after this succeeds the
     * first call to getVersionName returns at once without a lookup.
     */
    public static synchronized String getVersionCode() {
        if (TextUtils.isEmpty(versionCode) && com.bytedance.sdk.openadsdk.core.o.a() != null) {
            try {
                String name = getPackageName();
                PackageInfo info = com.bytedance.sdk.openadsdk.core.o.a().getPackageManager().getPackageInfo(name, 0);
                versionCode = String.valueOf(info.versionCode);
                versionName = info.versionName;
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.l.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        return versionCode;
    }

    /**
     * Mirror of getVersionCode: either getter fills both fields, and a failed lookup leaves both
     * as they were.
     */
    public static synchronized String getVersionName() {
        if (TextUtils.isEmpty(versionName) && com.bytedance.sdk.openadsdk.core.o.a() != null) {
            try {
                String name = getPackageName();
                PackageInfo info = com.bytedance.sdk.openadsdk.core.o.a().getPackageManager().getPackageInfo(name, 0);
                versionCode = String.valueOf(info.versionCode);
                versionName = info.versionName;
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.l.c(StringDecoder.decode(""), StringDecoder.decode(""), e);
            }
        }
        return versionName;
    }
    
    /**
     * A stored value is read from multipro.d.a or from c_2, depending on b_2.b(). When it is null
     * or equals a fixed marker, UserAgentTask in mode 2 runs on singleExecutor and the caller
     * waits at most 500 ms. A timeout, interrupt or task failure falls back to a fixed default
     * string.
     */
    public static String getUserAgentWithTimeout() {
        StringDecoder.decode("");
        String ua = "";
        try {
            if (b_2.b()) {
                ua = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                ua = com.bytedance.sdk.openadsdk.core.c_2.a(com.bytedance.sdk.openadsdk.core.o.a()).b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            if (ua != null && !StringDecoder.decode("").equals(ua)) {
                return ua;
            } else {
                UserAgentTask task = new UserAgentTask(2);
                FutureTask<String> futureTask = new FutureTask<>(task);
                singleExecutor.execute(futureTask);
                ua = futureTask.get(500L, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            ua = StringDecoder.decode("");
        }
        com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), StringDecoder.decode("") + ua);
        return ua;
    }
    
    /**
     * mode 1 gets the agent from a WebView on the main thread; mode 2 reads a system property. Any
     * other mode returns the initial fixed string unchanged.
     */
    public static class UserAgentTask implements Callable {
        int mode = 1;
        
        UserAgentTask(int mode) {
            this.mode = mode;
        }
        
        /**
         * Reads a system property and stores it through the same two paths getUserAgentWithTimeout
         * reads from, so later calls find it without running the task. A null or marker value is
         * returned but not stored.
         */
        private String readSystemProperty() {
            String ua = StringDecoder.decode("");
            try {
                ua = System.getProperty(StringDecoder.decode(""));
                if (ua != null && !StringDecoder.decode("").equals(ua)) {
                    if (b_2.b()) {
                        com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), ua);
                    } else {
                        com.bytedance.sdk.openadsdk.core.c_2.a(com.bytedance.sdk.openadsdk.core.o.a()).a(StringDecoder.decode(""), ua);
                    }
                }
            } catch (Throwable e) {
                com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            }
            return ua;
        }
        
        /**
         * Posts loadUserAgent to the main thread, because a WebView has to be created there, and
         * keeps the calling thread in the loop until result[0] changes. It must therefore run off
         * the main thread: on the main thread the posted Runnable could never run.
         */
        private synchronized String fetchWebViewUserAgent() {
            final String[] result = {StringDecoder.decode("")};
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    result[0] = DeviceUtils.loadUserAgent();
                    com.bytedance.sdk.component.utils.l.b(StringDecoder.decode(""), StringDecoder.decode("") + result[0]);
                }
            });

            // 忙等待，直到主线程写入结果
            while (StringDecoder.decode("").equals(result[0])) {}
            return result[0];
        }
        
        /**
         * synchronized on the task instance, and each call of getUserAgentWithTimeout creates a
         * new task, so this only orders calls on the same instance.
         */
        public synchronized String resolveUserAgent() throws Exception {
            String ua = StringDecoder.decode("");
            if (mode == 1) {
                ua = fetchWebViewUserAgent();
            }
            if (mode == 2) {
                ua = readSystemProperty();
            }
            
            return ua;
        }
        
        @Override
        public Object call() throws Exception {
            return resolveUserAgent();
        }
    }
    
    /**
     * The volatile field is the fast path; once non-empty it is returned without further lookups.
     * It is then looked up through h_2.a with a fixed key and a duration argument, and filled from
     * a WebView or WebSettings only when that lookup is empty.
     */
    public static String getUserAgent() {
        if (!TextUtils.isEmpty(cachedUserAgent)) {
            return cachedUserAgent;
        }
        
        try {
            cachedUserAgent = h_2.a(StringDecoder.decode(""), 86400000L);
            
            if (TextUtils.isEmpty(cachedUserAgent)) {
                // Below API 17, WebSettings.getDefaultUserAgent is unavailable, so a WebView is
                // created, which has to happen on the main thread. Off the main thread the work is
                // posted and this call goes on at once, so it may return "" until a later call
                // sees the value the Runnable wrote.
                if (Build.VERSION.SDK_INT < 17) {
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        if (TextUtils.isEmpty(cachedUserAgent)) {
                            SSWebView sswebView = new SSWebView(com.bytedance.sdk.openadsdk.core.o.a());
                            cachedUserAgent = sswebView.getUserAgentString();
                        }
                    } else {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (TextUtils.isEmpty(cachedUserAgent)) {
                                        SSWebView sswebView = new SSWebView(com.bytedance.sdk.openadsdk.core.o.a());
                                        cachedUserAgent = sswebView.getUserAgentString();
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        });
                    }
                } else if (TextUtils.isEmpty(cachedUserAgent)) {
                    cachedUserAgent = WebSettings.getDefaultUserAgent(com.bytedance.sdk.openadsdk.core.o.a());
                }
                
                // Passes whatever cachedUserAgent holds at this moment to h_2.a under the same
                // key, including "" when the posted Runnable has not run yet.
                h_2.a(StringDecoder.decode(""), cachedUserAgent);
            }
        } catch (Exception ignored) {
        }
        return cachedUserAgent;
    }
    
    /**
     * Must run on the main thread because it creates a WebView. A non-marker result is stored
     * through the same paths readSystemProperty uses; any throwable replaces the result with a
     * fixed fallback and logs the message.
     */
    private static String loadUserAgent() {
        String ua = StringDecoder.decode("");
        
        try {
            WebView webView = new WebView(com.bytedance.sdk.openadsdk.core.o.a());
            ua = webView.getSettings().getUserAgentString();
            if (ua != null && !StringDecoder.decode("").equals(ua)) {
                if (b_2.b()) {
                    com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""), StringDecoder.decode(""), ua);
                } else {
                    com.bytedance.sdk.openadsdk.core.c_2.a(com.bytedance.sdk.openadsdk.core.o.a()).a(StringDecoder.decode(""), ua);
                }
            }
        } catch (Throwable e) {
            ua = StringDecoder.decode("");
            com.bytedance.sdk.component.utils.l.e(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
        }
        
        return ua;
    }

    /**
     * Fills a fixed format template with a fixed argument, so the result is the same on every
     * call.
     */
    public static String getFormattedUrl() {
        String arg = StringDecoder.decode("");
        return String.format(StringDecoder.decode(""), arg);
    }

    /**
     * A null ad gives a new empty map rather than null, so callers can add to it or iterate it
     * without a null check.
     */
    public static Map<String, Object> buildProgressParams(j_2 adInfo, long progress, com.bykv.vk.openvk.component.video.api.a_2 videoConfig) {
        if (adInfo == null) {
            return new HashMap<>();
        }
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), adInfo.S());
        params.put(StringDecoder.decode(""), progress);
        com.bykv.vk.openvk.component.video.api.b.b videoInfo = adInfo.D();
        if (videoInfo != null) {
            params.put(StringDecoder.decode(""), videoInfo.d());
            params.put(StringDecoder.decode(""), videoInfo.f());
        }

        putVideoSize(params, videoConfig);
        return params;
    }

    /**
     * Logs only for a non-empty message, a non-null context and a debuggable app. The message is
     * cut into chunks of 3,572 characters, each prefixed with the total and its index. For 8,000
     * characters: total 3, chunks [0,3572) and [3572,7144), then end 10,716 ≥ 8,000, so
     * substring(7144) is logged and the loop returns.
     */
    public static void logLong(String tag, String message, Context context) {
        if (!TextUtils.isEmpty(message) && context != null && isDebuggable(context)) {
            // 按3572个字符分段输出
            int end = 3572;
            int length = message.length();
            int start = 0;
            int index = 1;
            int total;
            // Ceiling division: an exact multiple such as 7,144 gives 2 chunks, and one more
            // character gives 3.
            if (length % 3572 == 0) {
                total = length / 3572;
            } else {
                total = length / 3572 + 1;
            }
            while (index <= total) {
                if (end >= length) {
                    Log.d(tag, total + StringDecoder.decode("") + index
                            + StringDecoder.decode("") + message.substring(start));
                    return;
                }
                Log.d(tag, total + StringDecoder.decode("") + index
                        + StringDecoder.decode("") + message.substring(start, end));
                index++;
                start = end;
                end += 3572;
            }
        }
    }
}
