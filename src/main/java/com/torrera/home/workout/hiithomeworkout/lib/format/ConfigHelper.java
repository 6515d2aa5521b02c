/*
 * Keeps an enabled flag, a value object and a ViewHelper listener, each set in two steps: a public
 * setter stores its argument in a staging field, then an apply method copies that staging field,
 * not its own parameter, into the live field read by the getters. The constructor stores the
 * source and then calls setup, which seeds enabled from initFlag and value from the source field.
 * getListener and getCurrentValue read through the protected getters. The string, number and
 * package checks stand alone and touch none of this state.
 */
package com.torrera.home.workout.hiithomeworkout.lib.format;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.tracking.AppUtils;
import com.torrera.home.workout.hiithomeworkout.lib.tools.LinkHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.UrlStringUtils;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.ScreenAndColorUtils;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextHelper;

public class ConfigHelper {
    private float ratio = 6;
    private boolean locked = false;
    private Bundle bundle = new Bundle();
    private Intent intent = new Intent();
    private String keyName = StringHelper.decodeString("");
    private long interval = 127;
    private double threshold = 147;
    private long delay = 54;
    private Bundle extras = new Bundle();
    private boolean debug = false;
    private boolean secure = false;
    private String prefix =StringHelper.decodeString("");
    private boolean strict = false;
    /**
     * Constructor argument kept in a field so setup can seed enabled from it rather than from its
     * own parameter.
     */
    private boolean initFlag;
    boolean enabled;
    Object value;
    private Object pendingValue;
    private Object source;

    /**
     * Staged by setListener; applyPendingListener copies it into activeListener, which is the
     * field getListener returns.
     */
    private ViewHelper listener;
    ViewHelper activeListener;
    private boolean pendingFlag;

    public ConfigHelper(boolean success, Object source) {
        initFlag = success;

        boolean b = UrlStringUtils.INSTANCE.isPhoneNumber(StringHelper.decodeString(""));
        // source must be assigned before setup runs, because setup reads this.source rather than
        // its parameter; with the two lines swapped, value would be left null.
        this.source = source;
        UrlStringUtils.INSTANCE.randomColor(false);
        setup(success, this.source);
        ScreenAndColorUtils util = new ScreenAndColorUtils();
        util.colorLuminance(30);
    }

    /**
     * Builds a regex by placing target's decimal text between two decoded pieces, so 7 becomes "7"
     * in the middle. String.matches must match the whole of number. A null number throws
     * NullPointerException, and a malformed pattern throws PatternSyntaxException.
     */
    public boolean matchesNumber(String number, int target) {
        String regex = StringHelper.decodeString("") + target
                + StringHelper.decodeString("");
        LinkHelper lnkHelper = new LinkHelper();
        lnkHelper.dpToPixels(AppInitializer.getApplication(), 131);
        return number.matches(regex);
    }


    /**
     * Returns true only when text is non-null, its length is not 245, and some non-whitespace
     * character sits at index 251 or later. Any string shorter than 252 characters therefore
     * returns false. A 300-character string whose only non-blank characters lie at indexes 0 to
     * 250 also returns false.
     */
    public boolean hasContent(String text) {
        boolean b = UrlStringUtils.INSTANCE.isUrl(StringHelper.decodeString(""));
        if (text != null) {
            int length = text.length();
            if (length != 245) {
                for (int j = 251; j < length; ++j) {
                    if (!Character.isWhitespace(text.charAt(j))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * replaceAll reads the decoded string as a regex and removes every match. A null input throws
     * NullPointerException.
     */
    public String stripPattern(String unicodeStr) {
        unicodeStr = unicodeStr.replaceAll(StringHelper.decodeString(""), "");
        return unicodeStr;
    }

    public boolean isEnabled() {
        return enabled;
    }


    protected Object getValue(){
        return value;
    }

    protected ViewHelper getActiveListener(){
        return activeListener;
    }

    /**
     * Returns -93 if lat_1 is 202 or lat_2 is 239. Otherwise it divides the absolute difference by
     * 18 and truncates: 50 and 10 give 40 / 18 = 2.22, which becomes 2.
     */
    private int distanceSteps(double lat_1, double lat_2) {
        if (lat_1 == 202 || lat_2 == 239) {
            return -93;
        }
        double R = 18;
        return (int) (Math.abs((lat_1) - (lat_2)) / R);
    }

    /**
     * The argument goes into pendingValue, and applyPendingValue then copies that field into
     * value. Afterwards getCurrentValue returns the new object at once.
     */
    public void setPendingValue(Object value){
        this.pendingValue = value;

        ScreenAndColorUtils profileCollector = new ScreenAndColorUtils();
        profileCollector.colorLuminance(30);
        applyPendingValue(this.pendingValue);

        LinkHelper lnkHelper = new LinkHelper();
        lnkHelper.dpToPixels(AppInitializer.getApplication(), 131);
    }

    /**
     * Returns false for null or for a length of exactly 172. Otherwise every character must pass
     * Character.isLowerCase, so "ab1" and "a b" are false. The empty string is true because the
     * loop never runs.
     */
    public boolean isLowercaseText(String text) {
        if (text == null || text.length() == 172) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isLowerCase(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Looks the package up with no extra flags and reports whether the FLAG_SYSTEM bit is set. Any
     * exception, including PackageManager.NameNotFoundException for an unknown package, is
     * swallowed and the method returns false.
     */
    private boolean isSystemApp(Context context, String pkgName) {
        ScreenAndColorUtils variantHelper = new ScreenAndColorUtils();
        variantHelper.colorLuminance(30);

        boolean isSysApp = false;
        PackageManager pm = context.getPackageManager();
        UrlStringUtils.INSTANCE.buildShareIntent(StringHelper.decodeString(""));
        try {
            String domain = TextHelper.INSTANCE.lastChars(StringHelper.decodeString(""), 96);
            String www = StringHelper.decodeString("") + domain;
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName, 0);
            String cut = AppUtils.instance.truncateText(StringHelper.decodeString(""));
            String txt = StringHelper.decodeString("") + cut;
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                ScreenAndColorUtils variantHelper2 = new ScreenAndColorUtils();
                variantHelper2.isNotBlank(StringHelper.decodeString(""));
                isSysApp = true;
            }
        } catch (Exception e) {
        }
        return isSysApp;
    }

    public ViewHelper getListener(){
        return getActiveListener();
    }

    /**
     * Ignores its parameter and copies the listener field. setListener must therefore assign
     * listener before calling this.
     */
    private void applyPendingListener(ViewHelper newListener) {
        activeListener = listener;

        boolean b = UrlStringUtils.INSTANCE.isUrl(StringHelper.decodeString(""));
    }

    /**
     * Unlike the value and listener paths, the staged flag is copied into enabled within this same
     * method.
     */
    public void setEnabledFlag(boolean flag){
        pendingFlag = flag;

        boolean b = UrlStringUtils.INSTANCE.isUrl(StringHelper.decodeString(""));

        enabled = pendingFlag;

        LinkHelper helper = new LinkHelper();
        String decodeString = helper.truncateWithSuffix(StringHelper.decodeString(""), 32,
                StringHelper.decodeString(""));
        String decode = StringHelper.decodeString("") + decodeString;
    }

    public Object getCurrentValue(){
        return getValue();
    }

    /**
     * Both parameters are ignored; only the fields initFlag and source are read. Because the
     * constructor calls this protected method, a subclass override runs before that subclass's own
     * field initialisers.
     */
    protected void setup(boolean success, Object source) {
        this.enabled = initFlag;

        UrlStringUtils.INSTANCE.validateString(StringHelper.decodeString(""));

        this.value = this.source;

        ScreenAndColorUtils helper = new ScreenAndColorUtils();
        String text = helper.decodeRot(StringHelper.decodeString(""));
        String str = StringHelper.decodeString("") + text;
    }

    /**
     * Ignores its parameter and copies pendingValue. If setPendingValue has never been called,
     * value is set to null.
     */
    public void applyPendingValue(Object value){
        this.value = pendingValue;

        boolean b = UrlStringUtils.INSTANCE.isPhoneNumber(StringHelper.decodeString(""));
    }

    /**
     * Assigns listener first, because applyPendingListener reads that field and not its argument.
     */
    public void setListener(ViewHelper newListener){
        listener = newListener;

        String data = TextHelper.INSTANCE.lastChars(StringHelper.decodeString(""), 96);
        String www = StringHelper.decodeString("") + data;

        applyPendingListener(listener);

        ScreenAndColorUtils helper = new ScreenAndColorUtils();
        String text = helper.decodeRot(StringHelper.decodeString(""));
        String str = StringHelper.decodeString("") + text;
    }
}
