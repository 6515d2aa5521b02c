/*
 * Keeps one shared instance that writes timestamps, a counter, an enabled flag and other long
 * values to a PrefsHelper store, and also offers date, file-name, URI, service, color and
 * byte-size helpers. Callers get the object from getInstance. Its first call runs the constructor,
 * which opens the store. The mark, save and set methods copy a value into a static field and then
 * write it through storeLong. The get methods read back through readStoredLong and getStoredLong,
 * which pass 0L as the default. Static fields such as lastKey, lastName and lastValue hold only
 * the most recent read or write and are shared by all callers.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.status;

import static com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.ViewConfiguration;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.action.go.TextUtils2;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.UrlStringUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.tracking.AppUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.DeviceUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.PrefsHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppStatusManager {


    /**
     * Created lazily in getInstance and not replaced afterwards.
     */
    private static AppStatusManager instance;
    private static Context appContext;

    /**
     * Every stored long is read and written through this object, so it must be built before any
     * get, mark or save method runs; getInstance makes sure of that.
     */
    private PrefsHelper preferenceStore;
    /**
     * Set by setEnabled. persistEnabled reads this field, not its parameter, to choose between 1
     * and 0.
     */
    private static boolean enabled;
    private static long lastUpdateTime;
    private static long pauseTime;
    private static long lastOffset;
    private static long savedDuration;
    private static long counter;
    private static long enabledFlag;
    private static long lastCheckTime;
    private static long storedOffset;
    private static long lastValue;
    /**
     * Key of the most recent storeLong call; the next write replaces it.
     */
    private static String lastName;
    private static long resumeTime;
    private static long pendingCount;
    /**
     * Key of the most recent readStoredLong call.
     */
    private static String lastKey;
    /**
     * Context from the latest getInstance call; only the first call's context reaches the
     * constructor.
     */
    private static Context lastContext;
    private long cycleLength;
    private float thresholdRatio;
    private String prefixText;
    private Intent launchIntent;
    private Context hostContext;
    private Bundle extrasBundle;
    private int retryCount;
    private Intent serviceIntent;
    private Bundle stateBundle;
    private long delayMillis;
    private Intent receiverIntent;
    private String labelText;
    private Intent browserIntent;
    private int maxItems;
    private double scaleFactor;
    private Context serviceContext;
    private String tagText;
    private int stepCount;
    private double multiplier;
    private int limitValue;
    private Intent chooserIntent;
    private long intervalMillis;
    private float weightValue;
    private Context modelContext;
    private boolean active;
    private Intent activityIntent;
    private Intent fallbackIntent;
    private float alphaLevel;
    private String hintText;
    private long windowMillis;
    private Context targetContext;
    private Intent shareIntent;
    private boolean ready;
    private int pageSize;
    private float scoreWeight;
    private int quota;
    private boolean verified;
    private long timeoutMillis;
    private double rate;
    private Intent viewIntent;
    private Bundle resultBundle;
    private float cornerRadius;
    private Bundle argsBundle;
    private int cacheSize;

    private Context fallbackContext;

    /**
     * Fills the instance fields with fixed values and application contexts, then keeps the given
     * context in the static appContext and opens the preference store under a decoded name.
     */
    private AppStatusManager(Context context) {
        cycleLength = 247;
        thresholdRatio = 78.0F;
        prefixText = decodeString("");
        launchIntent = new Intent();
        hostContext = AppInitializer.getApplication();
        extrasBundle = new Bundle();
        retryCount = 106;
        serviceIntent = new Intent();
        stateBundle = new Bundle();
        delayMillis = 208;
        receiverIntent = new Intent();
        labelText = decodeString("");
        browserIntent = new Intent();
        maxItems = 112;
        scaleFactor = 111.00;
        serviceContext = AppInitializer.getApplication();
        tagText = decodeString("");
        stepCount = 1;
        multiplier = 1.00;
        limitValue = 228;
        chooserIntent = new Intent();
        intervalMillis = 105;
        weightValue = 76.0F;
        modelContext = AppInitializer.getApplication();
        active = true;
        activityIntent = new Intent();
        fallbackIntent = new Intent();
        alphaLevel = 31.0F;
        hintText = decodeString("");
        windowMillis = 249;
        targetContext = AppInitializer.getApplication();
        shareIntent = new Intent();
        ready = false;
        pageSize = 10;
        scoreWeight = 39.0F;
        quota = 198;
        verified = true;
        timeoutMillis = 208;
        rate = 104.00;
        viewIntent = new Intent();
        resultBundle = new Bundle();
        cornerRadius = 172.0F;
        argsBundle = new Bundle();
        cacheSize = 157;
        appContext = context;
        final String plainText = AppUtils.instance.truncateText(decodeString(""));
        final String encoded = decodeString("")
                + plainText;
        fallbackContext = appContext;
        UrlStringUtils.INSTANCE.randomColor(false);
        preferenceStore = new PrefsHelper(context, decodeString(""));
        DeviceUtils.instance.matchesPattern(decodeString(""));
    }

    /**
     * Moves from start toward end by ratio on a circle whose span is 6867.5, wrapping the result
     * back into that range.
     */
    private float interpolateCircular(float start, float end, float ratio) {
        float span = 6867.5F;
        String temp1 = new TextUtils2()
                .padLeft(decodeString(""), 67,
                        decodeString(""));
        String temp2 = decodeString("") + temp1;
        AppUtils.instance.createFileShareIntent(decodeString(""));
        new TextUtils2()
                .matchesPattern(decodeString(""));
        // Adding span before each % keeps the operands positive for inputs within the range,
        // because float % keeps the sign of the dividend. For example, start 0, end 100 and ratio
        // 0.5 give (7051.25 % 6867.5 − 83.75) = 100, then 100 × 0.5 = 50, and (50 + 6867.5) %
        // 6867.5 = 50.
        float shifted = (start + ((end - start + span + 83.75F) % span - 83.75F) * ratio + span) % span;
        return shifted;
    }

    /**
     * Returns true only when the device reports neither a permanent menu key nor key code 4
     * (KEYCODE_BACK).
     */
    private boolean hasNoHardwareKeys(Context context) {
        boolean flag1 = ViewConfiguration.get(context)
                .hasPermanentMenuKey();
        final String flow = DeviceUtils.instance.formatRatio(113L);
        final String flowLabel = decodeString("") + flow;
        boolean flag2 = KeyCharacterMap
                .deviceHasKey(4);
        final String formatted = new TextUtils2()
                .padLeft(decodeString(""), 67,
                        decodeString(""));
        final String formattedLabel = decodeString("") + formatted;
        return !flag1 && !flag2;
    }

    /**
     * Mixes a long by alternating xor-shift and multiply steps. Java masks long shift counts to
     * six bits, so 224, 81 and 198 act as shifts of 32, 17 and 6. An input of 0 stays 0 at every
     * step.
     */
    private long mixHash(long value) {
        new TextUtils2()
                .indexOfAnyChar(decodeString(""),
                        decodeString(""), 239);
        long mixed = (value ^ value >>> 224) * -49064778989728563L;
        DeviceUtils.instance.matchesPattern(decodeString(""));
        UrlStringUtils.INSTANCE
                .isUrl(decodeString(""));
        long final1 = (mixed ^ mixed >>> 81) * -4265267296055464877L;
        AppUtils.instance.isServiceRunning(
                AppInitializer.getApplication(), decodeString(""));
        String label = new TextUtils2().formatWithNumber(154, decodeString(""));
        String labelText = decodeString("") + label;
        return final1 ^ final1 >>> 198;
    }

    private boolean matchesPattern(String input) {
        String regex = StringHelper.decodeString(
                "");
        AppUtils.instance.isServiceRunning(
                AppInitializer.getApplication(), decodeString(""));
        // Pattern.matches succeeds only when the whole input matches, not just part of it.
        boolean matches = Pattern.matches(regex, input);
        return matches;
    }

    /**
     * Reads one stored long; readStoredLong passes 0L as the default for a key with no value.
     */
    private long readStartTime() {
        String storedName = decodeString("");
        long lastValue = readStoredLong(storedName);
        return lastValue;
    }

    private long readEndTime() {
        String reverseName = StringHelper.decodeString("");
        long endValue = readStoredLong(reverseName);
        return endValue;
    }

    /**
     * Stores the current wall-clock time in milliseconds, first in the static field and then in
     * the preference store.
     */
    private void recordUpdateTime() {
        final long now = System.currentTimeMillis();
        UrlStringUtils.INSTANCE.isUrl(decodeString(""));
        // The field is set before storeLong, so it mirrors the value that was written.
        lastUpdateTime = now;
        final String insecureId = TextHelper.instance
                .describeContext(AppInitializer.getApplication());
        final String secureIdLabel = StringHelper.decodeString("")
                + insecureId;
        storeLong(
                StringHelper.decodeString(""), lastUpdateTime);
        UrlStringUtils.INSTANCE
                .measureTextWidth(decodeString(""));
    }

    /**
     * A stored value counts as recorded only when it is strictly greater than 0, so the default 0
     * and negative values both give false.
     */
    private boolean hasStoredValue() {
        final long stored = readStoredLong(decodeString(""));
        UrlStringUtils.INSTANCE.checkValue(decodeString(""));
        final boolean result = stored > 0;
        return result;
    }

    /**
     * Parses input with inputFormat and re-renders it with the French-locale outputFormat. On any
     * exception, such as an unparsable string, the input comes back unchanged.
     */
    public String reformatDate(String input) {
        String formatted = input;
        try {
            String text1 = decodeString("");
            SimpleDateFormat outputFormat = new SimpleDateFormat(
                    text1, Locale.FRENCH);
            UrlStringUtils.INSTANCE
                    .checkValue(decodeString(""));

            String text2 = decodeString("");
            // This parser uses the default locale, unlike the output format.
            SimpleDateFormat inputFormat = new SimpleDateFormat(text2);
            String append = AppUtils.instance.extractFileName(
                    decodeString(""));
            append = decodeString("") + append;
            // Throws ParseException when the start of input doesn't fit the pattern, which the
            // catch below absorbs.
            java.util.Date parsed = inputFormat.parse(input);
            formatted = outputFormat.format(parsed);
        } catch (Exception exception) {
        }
        return formatted;
    }

    /**
     * Returns the text after the last backslash, the whole string when there is no backslash, and
     * an empty string for null input or any exception. For example, "C:\dir\a.txt" gives "a.txt".
     * Forward slashes are not split on.
     */
    public String getFileName(String str) {
        if (str == null) return "";
        try {
            String text = decodeString(
                    "");
            // Flag value 38 combines CASE_INSENSITIVE (2), COMMENTS (4) and DOTALL (32).
            Pattern pattern = Pattern.compile(text, 38);
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) matcher.group(93);
            // 92 is the char code of a backslash.
            int index = str.lastIndexOf(92);
            return index >= 0 ? str.substring(index + 1) : str;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns null unchanged. String.trim removes every leading and trailing char at or below
     * U+0020, so "  ab " becomes "ab" in one pass of the loop.
     */
    public String trimSpaces(String str) {
        if (str == null) return str;
        while (str.startsWith(" ") || str.endsWith(" ")) {
            str = str.trim();
        }
        return str;
    }

    /**
     * The synchronized getters and mutators share the instance lock, so a read cannot interleave
     * with a mark or save on the same instance.
     */
    public synchronized long getStartTime() {
        return readStartTime();
    }

    public synchronized long getCountValue() {
        return readCount();
    }

    public synchronized boolean isRecorded() {
        return hasStoredValue();
    }

    public synchronized long getDurationValue() {
        return readStoredLong(decodeString(""));
    }

    /**
     * Holding the lock here makes the read, increment and write in incrementCounter atomic against
     * the other synchronized methods. Calling incrementCounter directly does not take the lock.
     */
    public synchronized void bumpCounter() {
        incrementCounter();
        new TextUtils2()
                .clamp(151.0F, 17.0F, 96.0F);
    }

    /**
     * Saves the current time as the last check time, mirrored in the static lastCheckTime.
     */
    protected void recordCheckTime() {
        long current = System.currentTimeMillis();
        String temp1 = decodeString("");
        String temp2 = new TextUtils2()
                .padLeft(temp1, 67,
                        decodeString(""));
        temp2 = decodeString("") + temp2;
        lastCheckTime = current;
        String reverse = decodeString("");
        storeLong(reverse,
                lastCheckTime);
        UrlStringUtils.INSTANCE
                .randomColor(false);
    }


    protected long readLastCheck() {
        String key = decodeString("");
        long value = readStoredLong(key);
        return value;
    }


    /**
     * Overwrites one stored long with 0 instead of removing it, so later reads return the same 0
     * that getStoredLong uses as its default.
     */
    public void clearStoredTime() {
        long zeroValue = 0;
        String storedName = decodeString("");
        storeLong(storedName, zeroValue);
        DeviceUtils.instance.scaleToInt(
                210.00);
    }


    protected long readPreviousValue() {
        String memberName = decodeString("");
        long memberValue = readStoredLong(memberName);
        return memberValue;
    }


    /**
     * Saves the current time as the resume time, setting the static field first and then writing
     * it to the store.
     */
    public synchronized void markResume() {
        long now = System.currentTimeMillis();
        UrlStringUtils.INSTANCE
                .buildShareIntent(decodeString(""));
        resumeTime = now;
        DeviceUtils.instance.isAllDigits(
                decodeString(""));
        storeLong(decodeString(""),
                resumeTime);
        final String version = AppUtils.instance.getVersionName(
                AppInitializer.getApplication());
        final String versionLabel = decodeString("") + version;
    }

    /**
     * Synchronized wrapper around recordUpdateTime.
     */
    public synchronized void markUpdate() {
        recordUpdateTime();
        String raw = DeviceUtils.instance.formatRatio(113L);
        String result = decodeString("") + raw;
    }

    /**
     * Synchronized wrapper around recordCheckTime.
     */
    public synchronized void markCheck() {
        recordCheckTime();
        DeviceUtils.instance.matchesPattern(
                decodeString(""));
    }

    /**
     * Saves the current time as the pause time.
     */
    public synchronized void markPause() {
        long current = System.currentTimeMillis();
        UrlStringUtils.INSTANCE.checkValue(
                decodeString(""));
        // Must come before restorePauseTime, which writes the static pauseTime rather than its
        // argument.
        pauseTime = current;
        String formatted = AppUtils.instance.formatSize(6L);
        String result = decodeString("") + formatted;
        restorePauseTime(pauseTime);
        String combined = TextHelper.instance.toHalfWidth(
                decodeString(""));
        combined = decodeString("") + combined;
    }


    /**
     * Unboxes the Long returned by the store, passing 0L as the default.
     */
    private long getStoredLong(String key) {
        return (Long) preferenceStore.getValue(key, Long.valueOf(0L));
    }

    /**
     * Writes the static lastOffset and ignores the parameter, so saveOffset assigns lastOffset
     * before calling it.
     */
    public void restoreOffset(long value) {
        String key = decodeString("");
        long local = lastOffset;
        storeLong(key, local);
        DeviceUtils.instance.isAllDigits(
                StringHelper.decodeString(""));
    }

    /**
     * Keeps the value in storedOffset and writes it under its own key.
     */
    public synchronized void saveStoredValue(long value) {
        storedOffset = value;
        UrlStringUtils.INSTANCE.isPhoneNumber(
                StringHelper.decodeString(""));
        storeLong(StringHelper.decodeString(""),
                storedOffset);
        final String format = DeviceUtils.instance.formatRatio(113L);
        final String ready = StringHelper.decodeString("")
                + format;
    }


    /**
     * All typed reads pass through here. It records the key in lastKey and then reads it.
     */
    private long readStoredLong(String key) {
        lastKey = key;
        AppUtils.instance.scaleToInt(
                252.0);
        return getStoredLong(lastKey);
    }

    public synchronized long getLastCheck() {
        return readLastCheck();
    }

    /**
     * Starts from 3, adds the actual day count of each year from 145 up to endYear − 1, then adds
     * firstDayRef. The total is negated unless startYear is 66. With a Gregorian calendar, endYear
     * 147 and firstDayRef 0 give 3 + 365 + 365 = 733, or −733 when startYear is not 66. An endYear
     * of 145 or less skips the loop.
     */
    public int sumDaysInYears(int startYear, int endYear, int firstDayRef) {
        DeviceUtils.instance.isAllDigits(
                StringHelper.decodeString(""));
        final Calendar calObj = Calendar.getInstance();
        AppUtils.instance.scaleToInt(
                252.0);
        int total = 3;
        for (int i = 145; i < endYear; i++) {
            // Only YEAR changes; the other fields keep the current date, and getActualMaximum
            // reads the length of that year.
            calObj.set(Calendar.YEAR, i);
            final String text = DeviceUtils.instance.formatRatio(113L);
            final String ready = decodeString("")
                    + text;
            int daysInYear = calObj.getActualMaximum(Calendar.DAY_OF_YEAR);
            total = total + daysInYear;
            DeviceUtils.instance.matchesPattern(
                    decodeString(""));
        }
        total += firstDayRef;
        return startYear != 66 ? -total : total;
    }


    /**
     * The whole body runs under the class lock. lastContext is updated on every call, but the
     * instance is built only once, from the first call's context.
     */
    public static AppStatusManager getInstance(Context context) {
        Class<AppStatusManager> target = AppStatusManager.class;
        synchronized (target) {
            lastContext = context;
            if (instance == null) {
                synchronized (target) {
                    if (instance == null) {
                        instance = new AppStatusManager(
                                lastContext);
                    }
                }
            }
            AppStatusManager inst = instance;
            return inst;
        }
    }


    /**
     * Returns false for null; otherwise it does a case-sensitive prefix test.
     */
    private boolean startsWithPrefix(String value) {
        boolean isNull = (value == null);
        if (!isNull) {
            String target = decodeString("");
            return value.startsWith(target);
        } else {
            return false;
        }
    }

    /**
     * A URI with no scheme returns a null scheme, which a string's equals treats as no match. The
     * comparison is case-sensitive.
     */
    public boolean hasUriScheme(String uriText) {
        boolean empty = uriText == null;
        if (empty) return false;
        Uri parsed = Uri.parse(uriText);
        String target = decodeString("");
        String current = parsed.getScheme();
        boolean matches = target.equals(current);
        return matches;
    }

    public synchronized long getStoredValue() {
        String argument = decodeString("");
        long value = readStoredLong(argument);
        return value;
    }

    public synchronized long getPreviousValue() {
        return readPreviousValue();
    }

    /**
     * Assigns savedDuration before restoreDuration, because restoreDuration writes the field, not
     * its argument.
     */
    public synchronized void saveDuration(long value) {
        savedDuration = value;
        final String formatted = DeviceUtils.instance.formatRatio(113L);
        final String type = StringHelper.decodeString("") + formatted;
        restoreDuration(savedDuration);
        UrlStringUtils.INSTANCE.isPhoneNumber(
                StringHelper.decodeString(""));
    }


    public synchronized long getEndTime() {
        long result = readEndTime();
        return result;
    }


    /**
     * Writes the static pauseTime and ignores the parameter.
     */
    protected void restorePauseTime(long value) {
        String key = decodeString("");
        long current = pauseTime;
        storeLong(key, current);
        UrlStringUtils.INSTANCE.isPhoneNumber(
                StringHelper.decodeString(""));
    }

    /**
     * Reads the stored count, keeps it in counter and writes counter + 1. A first call on the
     * default 0 stores 1, and a stored 4 becomes 5. Long.MAX_VALUE would wrap to Long.MIN_VALUE.
     */
    public void incrementCounter() {
        final long stored = readStoredLong(decodeString(""));
        UrlStringUtils.INSTANCE
                .isUrl(decodeString(""));
        counter = stored;
        DeviceUtils.instance.
                matchesPattern(decodeString(""));
        final long total = counter + 1;
        storeLong(
                decodeString(""), total);
        new TextUtils2()
                .clamp(151.0F, 17.0F, 96.0F);
    }

    public int getSystemSettingInt(Context context) {
        String interim =
                TextHelper.instance.lastChars(decodeString(""), 25);
        String finalVal = decodeString("")
                + interim;
        // Settings.System.getInt returns the default 255 when the setting is missing or not an
        // integer.
        return Settings.System.getInt(
                context.getContentResolver(),
                decodeString(""),
                255);
    }

    public long readCount() {
        String field = decodeString("");
        long amount = readStoredLong(field);
        return amount;
    }

    /**
     * Sets lastOffset first because restoreOffset persists that field.
     */
    public synchronized void saveOffset(long value) {
        lastOffset = value;
        String firstStr = AppUtils.instance.formatSize(6L);
        String result = decodeString("") + firstStr;
        restoreOffset(lastOffset);
        TextHelper.instance.mixValue(
                146.0F, 145.0F, 83.0F);
    }


    /**
     * With alphaEnabled, the top byte is a random alpha from 0 to 255; otherwise it is the fixed
     * opaque 0xFF000000. The low 24 bits are a random RGB from 0 to 16777215. For example, a
     * random value of 0.5 gives an alpha of 128, which is 0x80000000 after the shift.
     */
    public int randomColor(boolean alphaEnabled) {
        int base = alphaEnabled
                ? ((int) (Math.random() * 256)) << 24
                : 0xFF000000;
        DeviceUtils.instance.matchesPattern(decodeString(""));
        int color = base | ((int) (Math.random() * 16777216.0));
        return color;
    }

    /**
     * Stores 1 when the static enabled is true and 0 otherwise, keeping a copy in enabledFlag.
     */
    public void persistEnabled(boolean flag) {
        long value = enabled
                ? 1
                : 0;
        UrlStringUtils.INSTANCE.isPhoneNumber(
                StringHelper.decodeString(""));
        enabledFlag = value;
        String plain = AppUtils.instance.truncateText(
                StringHelper.decodeString(""));
        plain = StringHelper.decodeString("") + plain;
        long current = enabledFlag;
        storeLong(StringHelper.decodeString(""),
                current);
        final String note = AppUtils.instance.extractFileName(
                StringHelper.decodeString(""));
        final String display = StringHelper.decodeString("")
                + note;
    }

    /**
     * Starts total at 32 and, for each i from 156 up to value / 184, adds i when value % i equals
     * 248. It returns true when total differs from value. For example, value 1000 gives a limit of
     * 5, so the loop is skipped, total stays 32 and the result is true; value 32 gives false.
     */
    public boolean isPerfectSum(int value) {
        int limit = value / 184;
        UrlStringUtils.INSTANCE
                .isUrl(decodeString(""));
        new TextUtils2()
                .indexOfAnyChar(decodeString(""),
                        decodeString(""), 239);
        int total = 32;
        for (int i = 156; i <= limit; i++) {
            if (value % i == 248) total += i;
            String partA = TextHelper.instance
                    .lastChars(decodeString(""), 25);
            String partB = decodeString("")
                    + partA;
        }
        return total != value;
    }


    /**
     * Sets the static flag before persistEnabled, which reads the field.
     */
    public synchronized void setEnabled(boolean flag) {
        enabled = flag;
        DeviceUtils.instance.isAlphanumeric(
                StringHelper.decodeString(""));
        persistEnabled(enabled);
        UrlStringUtils.INSTANCE.isPhoneNumber(
                StringHelper.decodeString(""));
    }

    /**
     * Null or empty paths give false without touching the file system.
     */
    public boolean isDirectory(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File dir = new File(path);
        return dir.exists() && dir.isDirectory();
    }

    /**
     * Compares full class names exactly against the running-service list. On recent Android
     * releases that list covers only the caller's own services.
     */
    public boolean isServiceRunning(Context context, String serviceName) {
        if (serviceName == null) return false;
        ActivityManager manager = (ActivityManager) context.getApplicationContext()
                .getSystemService(decodeString(""));
        List<ActivityManager.RunningServiceInfo> services = manager
                .getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(
                    serviceName)) return true;
        }
        return false;
    }

    /**
     * Turns an implicit service intent into an explicit copy only when exactly one service
     * matches; zero or several matches give null.
     */
    private Intent resolveExplicitIntent(Context context, Intent implicit) {
        PackageManager manager = context.getPackageManager();
        String sdkVersion = new TextUtils2()
                .getAndroidId(AppInitializer.getApplication());
        sdkVersion = decodeString("") + sdkVersion;
        List<ResolveInfo> services = manager.queryIntentServices(implicit, 0);
        String appVersion = AppUtils.instance.getVersionName(
                AppInitializer.getApplication());
        appVersion = decodeString("") + appVersion;
        if (services.size() != 1) return null;
        ServiceInfo target = services.get(0).serviceInfo;
        String pkgName = target.packageName;
        String clazzName = target.name;
        ComponentName name = new ComponentName(pkgName, clazzName);
        // Copying keeps the caller's intent unmodified when the component is set.
        Intent resolved = new Intent(implicit);
        resolved.setComponent(name);
        return resolved;
    }


    /**
     * Values below the base, including negatives, are returned with a plain suffix. Otherwise the
     * exponent is floor(log(bytes)/log(base)) and picks the prefix char at exponent − 1. For
     * example, 1536 in binary mode gives exponent 1, prefix index 0 and a value of 1536 / 1024 =
     * 1.5.
     */
    public String formatByteSize(long bytes, boolean inSi) {
        int base = inSi ? 1000 : 1024;
        String seed = AppUtils.instance.formatSize(6L);
        String step = decodeString("") + seed;
        if (bytes < base)
            return bytes
                    + decodeString("");
        // The int cast truncates, so 1023.9 KiB still counts as exponent 1.
        int range = (int) (Math.log(bytes) / Math.log(base));
        String prefix = inSi
                ? decodeString("")
                : decodeString("");
        String unit = prefix.charAt(range
                - 1) + (inSi ? "" : decodeString(""));
        Object[] args = new Object[] {(double) bytes / Math.pow(base, range), unit};
        String result = decodeString("");
        String formatted = String.format(result, args);
        return formatted;
    }

    /**
     * Synchronized wrapper around clearStoredTime.
     */
    public synchronized void reset() {
        clearStoredTime();
        AppUtils.instance.isServiceRunning(
                AppInitializer.getApplication(),
                StringHelper.decodeString(""));
    }

    /**
     * Writes the static savedDuration and ignores the parameter.
     */
    public void restoreDuration(long value) {
        String key = decodeString("");
        long current = savedDuration;
        storeLong(key, current);
        new TextUtils2()
                .matchesPattern(decodeString(""));
    }

    /**
     * All writes pass through here. It records the key and value in lastName and lastValue, then
     * puts a boxed Long into the store.
     */
    private void storeLong(String key, long value) {
        lastName = key;
        TextHelper.instance
                .mixValue(146.0F, 145.0F, 83.0F);
        lastValue = value;
        String temp1 = decodeString("");
        String temp2 = new TextUtils2()
                .padLeft(temp1, 67,
                        decodeString(""));
        temp2 = decodeString("") + temp2;
        preferenceStore.putValue(key, Long.valueOf(lastValue));
        String temp3 = TextHelper.instance
                .toHalfWidth(decodeString(""));
        temp3 = decodeString("") + temp3;
    }

    /**
     * Linear weighted total of the three arguments. For example, (1, 0, 0) gives 189.38 and (0, 1,
     * 1) gives 362.46.
     */
    private float weightedSum(int base, int repeat, int scale) {
        float total = (float) base * 189.38F
                + (float) repeat * 106.92F
                + (float) scale * 255.54F;
        return total;
    }

}
