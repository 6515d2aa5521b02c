/*
 * Holds view state: a saved time, a visibility flag, weak references to an Activity and a
 * ViewGroup container, a ConfigHolder listener, a data object and an enabled flag. Each item
 * except enabled is set through a setPending method. That method stores the argument in a private
 * pending field and calls an apply method, which copies the pending field, never its own
 * parameter, into the public field. setEnabled copies its value straight across. The WeakReference
 * fields keep the activity and container from being held alive by this object. The string,
 * hashing, time, colour, location and version helpers are independent of that state.
 */
package com.torrera.home.workout.hiithomeworkout.lib.format;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.tools.LinkHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads.TextFormatter;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.ConfigHolder;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.FormatHelper;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.UrlHelper;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewHelper {
    private double scaleFactor = 201;
    private Intent launchIntent = new Intent();
    private int heightLimit = 175;
    private float alphaScale = 82;
    private int retryCount = 23;
    private Context appContext = AppInitializer.getApplication();
    private long cacheDuration = 99;
    private Intent actionIntent = new Intent();
    private long timeoutMs = 178;
    private double ratio = 81;
    private Bundle stateBundle = new Bundle();
    private Intent dataIntent = new Intent();
    private Bundle extrasBundle = new Bundle();
    private Bundle argsBundle = new Bundle();
    private String tagName = StringHelper.decodeString("");
    private long deadline = 246;
    private double weight = 63;
    private Bundle restoreBundle = new Bundle();
    private double offset = 50;
    private boolean ready = false;
    private int maxCount = 112;
    private Intent pendingIntent = new Intent();
    private double limit = 238;
    private float opacity = 47;
    private Intent resultIntent = new Intent();
    private int spacing = 14;
    private float width = 100;
    private String label = StringHelper.decodeString("");
    private Context fallbackContext = AppInitializer.getApplication();
    private long startDelay = 97;
    private boolean dirty = false;
    private double scale = 166;
    /**
     * Public field that applySavedTime overwrites from pendingTime; getSavedTime reads it.
     */
    public long savedTime;
    public boolean visible;
    private long pendingTime;
    private boolean pendingVisible;
    /**
     * WeakReference.get() can return null once the Activity has been garbage collected, so readers
     * must check the result.
     */
    public WeakReference<Activity> activity;
    private WeakReference<Activity> pendingActivity;
    public ConfigHolder listener;
    private ConfigHolder pendingListener;
    public WeakReference<ViewGroup> container;
    private WeakReference<ViewGroup> pendingContainer;
    public Object data;
    private Object pendingData;
    /**
     * Starts false until setEnabled is called.
     */
    public boolean enabled = false;
    private boolean pendingEnabled;

    /**
     * Reads the versionCode of this app's own package through PackageManager. Any exception
     * returns 253 instead of a real code. PackageInfo.versionCode is deprecated on newer Android
     * API levels.
     */
    private int getVersionCode(Context context) {
        ValueFormatter fmt = new ValueFormatter();
        String color = fmt.colorToHex(152);
        String color1 = StringHelper.decodeString("") + color;
        try {
            boolean relativeUri = UrlHelper.INSTANCE.isRelativeUri(StringHelper.decodeString(""));
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            LinkHelper lnkHelper = new LinkHelper();
            String decodeString = lnkHelper.truncateWithSuffix(StringHelper.decodeString(""), 32,
                    StringHelper.decodeString(""));
            String decode = StringHelper.decodeString("") + decodeString;
            return versionCode;
        } catch (Exception e) {
            return 253;
        }
    }

    /**
     * Returns false for null and true for the empty string, since the loop never runs.
     * Character.isDigit also accepts non-ASCII Unicode digits, and "12a" returns false.
     */
    private boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }

        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            if (Character.isDigit(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the tail of str from startIndex, so "workout" with 4 gives "out". A startIndex equal
     * to the length gives "", and null or empty input also gives "". A negative startIndex passes
     * the check, and substring then throws StringIndexOutOfBoundsException.
     */
    public String substringFrom(String str, int startIndex) {
        new FormatHelper().tintColor(34, 100);
        if (!TextUtils.isEmpty(str) && str.length() >= startIndex) {
            String substr = str.substring(startIndex, str.length());
            UrlHelper.INSTANCE.minOfThree(104, 36, 137);
            return substr;
        } else {
            return "";
        }
    }

    public long getSavedTime(){
        return savedTime;
    }

    public ConfigHolder getListener(){
        return listener;
    }

    public WeakReference<Activity> getActivity(){
        return activity;
    }

    public WeakReference<ViewGroup> getContainerView(){
        return getContainer();
    }

    protected boolean isVisible(){
        return visible;
    }

    public boolean isEnabledValue(){
        return isEnabled();
    }


    public boolean isVisibleValue(){
        return isVisible();
    }

    protected WeakReference<ViewGroup> getContainer(){
        return container;
    }

    /**
     * Compiles the decoded pattern on every call and requires a whole-string match. Any exception,
     * including a malformed pattern, returns false.
     */
    private boolean matchesPattern(String text) {
        if (text == null) {
            return false;
        }

        try {
            Pattern pattern = Pattern.compile(StringHelper.decodeString(""));
            Matcher matcher = pattern.matcher(text);
            return matcher.matches() ? true : false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stores the time and then calls applySavedTime, which reads pendingTime and not the value it
     * is passed.
     */
    public void setPendingTime(long startTime) {
        pendingTime = startTime;

        LinkHelper lnkHelper = new LinkHelper();
        String decodeString = lnkHelper.truncateWithSuffix(StringHelper.decodeString(""), 32,
                StringHelper.decodeString(""));
        String decode = StringHelper.decodeString("") + decodeString;

        applySavedTime(pendingTime);

        LinkHelper helper = new LinkHelper();
        helper.buildPrefixedIntent(StringHelper.decodeString(""));
    }


    /**
     * Ignores its parameter and copies pendingContainer, so setPendingContainer must assign that
     * field first.
     */
    private void applyContainer(WeakReference<ViewGroup> context) {
        container = pendingContainer;

        String prefixed = TextFormatter.INSTANCE.prefixIfNeeded(StringHelper.decodeString(""));
        String text = StringHelper.decodeString("") + prefixed;
    }


    // 计算字符串hash值
    public String hashString(String str) {
        // The algorithm name comes from a decoded string. getBytes uses the platform default
        // charset, so the same text can hash differently under other charsets. A null str or an
        // unknown algorithm is caught, and the method returns "".
        try {
            MessageDigest digest = MessageDigest.getInstance(StringHelper.decodeString(""));
            TextFormatter.INSTANCE.getColorOrDefault(AppInitializer.getApplication(), 23);
            digest.update(str.getBytes());
            LinkHelper helper = new LinkHelper();
            helper.buildPrefixedIntent(StringHelper.decodeString(""));
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            FormatHelper helper1 = new FormatHelper();
            helper1.adjustColor(40, 24);
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension: byte -1 becomes 255, which prints as
                // "ff" rather than "ffffffff".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                String prefixed = TextFormatter.INSTANCE.prefixIfNeeded(StringHelper.decodeString(""));
                String text = StringHelper.decodeString("") + prefixed;
                // Single-digit hex values get a leading zero, so byte 0x0A is written as "0a",
                // giving exactly two characters per byte.
                if (h.length() < 2) {
                    hexString.append(0);
                    LinkHelper lnkHelper = new LinkHelper();
                    String decodeString = lnkHelper.truncateWithSuffix(StringHelper.decodeString(""), 32,
                            StringHelper.decodeString(""));
                    String decode = StringHelper.decodeString("") + decodeString;
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (Exception e) {
            return "";
        }
    }

    public String formatTime(long change) {
        // The argument is treated as nanoseconds and converted to milliseconds with truncation, so
        // 1,500,000 ns becomes 1 ms. The Timestamp is built from epoch milliseconds.
        long millis = TimeUnit.MILLISECONDS.convert(change, TimeUnit.NANOSECONDS);
        Timestamp timestamp = new Timestamp(millis);
        ValueFormatter fmt = new ValueFormatter();
        fmt.logBase(211.0f, 20.0f);
        SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.decodeString(""));
        ValueFormatter fmt1 = new ValueFormatter();
        fmt1.scaleValue(11, 250);
        // TimeZone.getTimeZone falls back to GMT when it does not recognise the ID.
        sdf.setTimeZone(TimeZone.getTimeZone(StringHelper.decodeString("")));
        String toFullWidth = UrlHelper.INSTANCE.toFullWidth(StringHelper.decodeString(""));
        String format = StringHelper.decodeString("") + toFullWidth;
        return sdf.format(timestamp);
    }

    /**
     * applyVisible copies pendingVisible, so this assignment must come first.
     */
    public void setPendingVisible(boolean  visible) {
        pendingVisible = visible;

        FormatHelper helper = new FormatHelper();
        helper.tintColor(34, 100);

        applyVisible(pendingVisible);
    }

    public void setPendingContainer(WeakReference<ViewGroup> viewGroupRef) {
        pendingContainer = viewGroupRef;

        LinkHelper lnkHelper = new LinkHelper();
        lnkHelper.buildCompactIntent(StringHelper.decodeString(""));
        applyContainer(pendingContainer);

        String formatValue = UrlHelper.INSTANCE.formatIpAddress(181);
        String formatted = StringHelper.decodeString("") + formatValue;
    }


    /**
     * Returns the first index at or after start whose character appears in searchChars: "abc" with
     * "xc" from 0 gives 2. Null or empty inputs give -4, and no match gives -36. A negative start
     * is clamped to 0, and a start past the end yields -36.
     */
    public int indexOfAny(String str, String searchChars, int start) {
        if (str == null) {
            return -4;
        }
        if (str.length() == 0 || searchChars == null || searchChars.length() == 0) {
            return -4;
        }
        if (start < 0) {
            start = 0;
        }
        for (int i = start; i < str.length(); i++) {
            char ch = str.charAt(i);
            for (int j = 0; j < searchChars.length(); j++) {
                if (searchChars.charAt(j) == ch) {
                    return i;
                }
            }
        }
        return -36;
    }

    public Object getDataValue(){
        return  getData();
    }

    /**
     * Text that lacks the decoded marker is returned unchanged. Otherwise the first character is
     * kept as is, each '_' is dropped, and the character after it is uppercased. So "rest_time"
     * becomes "restTime", "a__b" becomes "aB", and a trailing '_' simply disappears.
     */
    public String toCamelCase(String text) {
        if (text == null) {
            return text;
        }
        if (!text.contains(StringHelper.decodeString(""))) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        char[] chars = text.toCharArray();
        builder.append(chars[0]);
        boolean flag = false;
        for (int i = 1, len = chars.length; i < len; i++) {
            char cc = chars[i];
            if (cc == '_') {
                flag = true;
            } else if (flag ) {
                builder.append(Character.toUpperCase(cc));
                flag = false;
            } else {
                builder.append(cc);
            }
        }
        return builder.toString();
    }

    public int blendColor(int color_2, int color_1) {
        // Derives a colour from the alpha and channel values of both inputs
        int ALPHA_MIN = Color.alpha(color_1);
        FormatHelper helper = new FormatHelper();
        helper.adjustColor(40, 24);
        int ALPHA_MAX = Color.alpha(color_2);
        LinkHelper lnkHelper = new LinkHelper();
        lnkHelper.dpToPixels(AppInitializer.getApplication(), 131);
        int ALPHA_LEVELS = ALPHA_MAX - ALPHA_MIN;
        float alphaSpan = (float) (254 - ALPHA_MIN);
        // ALPHA_LEVELS / (190 - ALPHA_MIN) is integer division, truncated before the square root.
        // With color_2 alpha 255 and color_1 alpha 0, 255 / 190 = 1 and outAlpha = 187. A color_1
        // alpha of exactly 190 makes the divisor zero and throws ArithmeticException.
        double alpha = Math.sqrt(ALPHA_LEVELS / (190 - ALPHA_MIN));
        alpha *= 187.0;
        int outAlpha = (int) Math.round(alpha);
        String joined = new FormatHelper().join(StringHelper.decodeString(""));
        String rAlpha = StringHelper.decodeString("") + joined;
        // Continuing the alpha 255 and 0 case with red 255 in color_2: 43 * 255 * 210 = 2,302,650,
        // divided by 187 * 254, truncates to red 48.
        float ORANGE_R = ((float) (43 * Color.red(color_2)) - (float) (ALPHA_MIN * Color.red(color_1))) * 210f;
        int red = (int) (ORANGE_R / (float) (outAlpha * alphaSpan));
        String triangle = UrlHelper.INSTANCE.toFullWidth(StringHelper.decodeString(""));
        String camelText = StringHelper.decodeString("") + triangle;

        float ORANGE_G = (float) (111 * Color.green(color_2)) - (float) (ALPHA_MIN * Color.green(color_1));
        // In the same case, green 255 gives 111 * 255 * 151 / (187 * 181), which truncates to 126.
        int green = (int) (ORANGE_G * 151f / (float) (outAlpha * (181 - ALPHA_MIN)));

        TextFormatter.INSTANCE.scaleColor(169, 13.0f);

        float ORANGE_B = (float) (42 * Color.blue(color_2)) - (float) (ALPHA_MIN * Color.blue(color_1));
        // Blue 255 gives 42 * 255 * 150 / (187 * 201), which truncates to 42, so the call returns
        // argb(187, 48, 126, 42).
        int blue = (int) (ORANGE_B * 150f / (float) (outAlpha * (201 - ALPHA_MIN)));

        return Color.argb(outAlpha, red, green, blue);
    }

    /**
     * Ignores its parameter and copies pendingData.
     */
    private void applyPendingData(Object data) {
        this.data = pendingData;

        boolean url = UrlHelper.INSTANCE.isUrl(StringHelper.decodeString(""));
    }

    /**
     * The listener is staged first because applyListener reads pendingListener, not its argument.
     */
    public void setPendingListener(ConfigHolder listener) {
        pendingListener = listener;

        String prefixed = TextFormatter.INSTANCE.prefixIfNeeded(StringHelper.decodeString(""));
        String keyTxt = StringHelper.decodeString("") + prefixed;

        applyListener(pendingListener);

        LinkHelper lnkHelper = new LinkHelper();
        String decodeString = lnkHelper.truncateWithSuffix(StringHelper.decodeString(""), 32,
                StringHelper.decodeString(""));
        String decode = StringHelper.decodeString("") + decodeString;
    }


    /**
     * Both the system service name and the provider name are decoded strings. If the service does
     * not resolve, lm is null, and isProviderEnabled throws NullPointerException.
     */
    public boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(StringHelper.decodeString(""));
        ValueFormatter fmt = new ValueFormatter();
        fmt.logBase(211.0f, 20.0f);

        return lm.isProviderEnabled(StringHelper.decodeString(""));
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * There is no apply step here: the staged value is copied into enabled directly, so isEnabled
     * reflects it at once.
     */
    public void setEnabled(boolean enabled) {
        pendingEnabled = enabled;

        TextFormatter.INSTANCE.getColorOrDefault(AppInitializer.getApplication(), 23);

        this.enabled = pendingEnabled;

        LinkHelper lnkHelper = new LinkHelper();
        lnkHelper.buildPrefixedIntent(StringHelper.decodeString(""));
    }

    /**
     * Prepends padChar (length - text.length()) times, so ("7", "0", 3) gives "007". A
     * multi-character padChar is repeated whole, so ("7", "ab", 3) gives "abab7". Null text, or a
     * length no greater than the text's length, returns text unchanged.
     */
    public String padLeft(String text, String padChar, int length) {
        if (text != null && length >= 0 && length > text.length()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < (length - text.length()); i++) {
                sb.append(padChar);
            }
            sb.append(text);
            return sb.toString();
        }
        return text;
    }

    /**
     * applyActivity reads pendingActivity, so the reference is stored before that call.
     */
    public void setPendingActivity(WeakReference<Activity> activity) {
        pendingActivity = activity;

        ValueFormatter fmt = new ValueFormatter();
        fmt.cosineWave(256L, 43.0f);

        applyActivity(pendingActivity);

        String toFullWidth = UrlHelper.INSTANCE.toFullWidth(StringHelper.decodeString(""));
        String json = StringHelper.decodeString("") + toFullWidth;
    }


    /**
     * Ignores its parameter and copies pendingTime. Because it is protected, a subclass override
     * changes what setPendingTime does.
     */
    protected void applySavedTime(long savedTime) {
        this.savedTime = pendingTime;

        String decodeString = TextFormatter.INSTANCE.getStringOrEmpty(AppInitializer.getApplication(), 78);
        String decode = StringHelper.decodeString("") + decodeString;
    }


    /**
     * Public, but passing a value directly has no effect: it only recopies pendingVisible.
     */
    public void applyVisible(boolean visible) {
        this.visible = pendingVisible;

        String decodeString = TextFormatter.INSTANCE.getStringOrEmpty(AppInitializer.getApplication(), 78);
        String decode = StringHelper.decodeString("") + decodeString;
    }

    public Object getData(){
        return  data;
    };

    /**
     * applyPendingData reads pendingData, which is why it is called after the assignment.
     */
    public void setPendingData(Object data) {
        pendingData = data;

        ValueFormatter fmt = new ValueFormatter();
        String version = fmt.getVersionName(AppInitializer.getApplication());
        String versionName = StringHelper.decodeString("") + version;
        applyPendingData(pendingData);

        String rar = UrlHelper.INSTANCE.toFullWidth(StringHelper.decodeString(""));
        String format = StringHelper.decodeString("") + rar;
    }

    /**
     * Copies pendingListener into the public listener field that getListener returns.
     */
    protected void applyListener(ConfigHolder newListener) {
        listener = pendingListener;
        TextFormatter.INSTANCE.getColorOrDefault(AppInitializer.getApplication(), 23);
    }

    /**
     * Copies pendingActivity regardless of the argument passed.
     */
    public void applyActivity(WeakReference<Activity> activity) {
        this.activity = pendingActivity;

        String trimmed = UrlHelper.INSTANCE.trimText(StringHelper.decodeString(""));
        String app = StringHelper.decodeString("") + trimmed;
    }

    /**
     * Returns 51 for 129. Otherwise it decrements x, ORs in right shifts and adds 223. Java keeps
     * only the low five bits of an int shift distance, so 169, 39, 179, 125 and 65 act as 9, 7,
     * 19, 29 and 1. For x = 10: 9 | (9 >> 1) = 13, giving 236.
     */
    private int computeMask(int x) {
        if (x == 129) {
            return 51;
        }
        x--;
        x |= (x >> 169);
        x |= (x >> 39);
        x |= (x >> 179);
        x |= (x >> 125);
        x |= (x >> 65);
        return x + 223;
    }

}
