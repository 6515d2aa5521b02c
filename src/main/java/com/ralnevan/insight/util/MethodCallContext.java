/*
 * Builds a ROM version string for the device. getRomVersion tries a fixed chain of vendor checks
 * and returns the first branch that is chosen, falling back to Build.DISPLAY. Each check reads
 * Build fields, DeviceInfo helpers, or the first output line of a shell command run through
 * execCommand. Three markers are decoded once in the static block; the other keys and commands are
 * decoded at each call.
 */
package com.ralnevan.insight.util;

import android.os.Build;
import android.text.TextUtils;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class MethodCallContext
{
    private static final CharSequence EXTRA_MARKER;
    private static final CharSequence DISPLAY_MARKER;
    private static final CharSequence PROP_MARKER;
    
    static {
        EXTRA_MARKER = StringDecoder.decode("");
        DISPLAY_MARKER = StringDecoder.decode("");
        PROP_MARKER = StringDecoder.decode("");
    }
    
    /**
     * Order decides the result: once a check such as isDisplayOrUserMatch passes, its getter's
     * value is returned even when that value is empty. Only getSystemPropVersion and
     * getPropRomInfo are tested for emptiness, so the chain moves past them when they find
     * nothing.
     */
    public static String getRomVersion() {
        if (DeviceInfo.isSpecialClassPresent()) {
            return getIncrementalVersion();
        }
        if (DeviceInfo.isDisplayOrUserMatch()) {
            return getDisplayVersion();
        }
        if (isManufacturerRom()) {
            return getManufacturerVersion();
        }
        String propsVersion = getSystemPropVersion();
        if (!TextUtils.isEmpty(propsVersion)) {
            return propsVersion;
        }
        if (isPropRom()) {
            return getPropsVersion();
        }
        if (isDisplayRom()) {
            return getDisplayWithProp();
        }
        if (isBrandRom()) {
            return getPropDisplayVersion();
        }
        propsVersion = getPropRomInfo();
        if (!TextUtils.isEmpty(propsVersion)) {
            return propsVersion;
        }
        return Build.DISPLAY;
    }
    
    // Runs a shell command and returns the first line of its output
    private static String execCommand(String line) {
        BufferedReader bufferedReader = null;
        String s = "";
        try {
            // The decoded prefix is joined to the given command, and the whole string goes to
            // Runtime.exec.
            final Process exec = Runtime.getRuntime().exec(StringDecoder.decode("") + line);
            bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()), 1024);
            // readLine returns null when the command prints nothing, so callers may receive null
            // rather than "". Any throwable leaves the initial "" in place.
            s = bufferedReader.readLine();
            // Only the first line is read before the process is destroyed.
            exec.destroy();
        }
        catch (Throwable t) {}
        finally {
            // The reader is still null here if exec threw before it was created.
            IoUtils.closeQuietly(bufferedReader);
        }
        return s;
    }
    
    public static String getPropDisplayVersion() {
        return execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + Build.DISPLAY;
    }
    
    public static boolean isBrandRom() {
        final String s = Build.MANUFACTURER + Build.BRAND;
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Manufacturer and brand are joined and lowercased with the default locale before the two
        // markers are searched.
        final String lowerCase = s.toLowerCase(Locale.getDefault());
        return lowerCase.contains(StringDecoder.decode("")) || lowerCase.contains(StringDecoder.decode(""));
    }
    
    public static String getPropsVersion() {
        // Two separate commands run, each starting its own process.
        return execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + execCommand(StringDecoder.decode(""));
    }
    
    public static boolean isPropRom() {
        final String command = execCommand(StringDecoder.decode(""));
        // The isEmpty check guards against null or empty command output before lowercasing.
        return !TextUtils.isEmpty(command) && command.toLowerCase(Locale.getDefault()).contains(MethodCallContext.PROP_MARKER);
    }
    
    public static boolean isDisplayRom() {
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase(Locale.getDefault()).contains(MethodCallContext.DISPLAY_MARKER);
    }
    
    public static String getDisplayWithProp() {
        return Build.DISPLAY + StringDecoder.decode("") + execCommand(StringDecoder.decode(""));
    }
    
    public static String getPropRomInfo() {
        if (hasProp()) {
            // hasProp has already run one command, and this line runs a second one, so two
            // processes start whenever the property exists.
            return StringDecoder.decode("") + execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + Build.DISPLAY;
        }
        return "";
    }
    
    public static boolean hasProp() {
        return !TextUtils.isEmpty(execCommand(StringDecoder.decode("")));
    }
    
    public static String getIncrementalVersion() {
        // This repeats the check from getRomVersion, so direct callers get "" on other devices.
        if (DeviceInfo.isSpecialClassPresent()) {
            return StringDecoder.decode("") + execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + Build.VERSION.INCREMENTAL;
        }
        return "";
    }
    
    public static String getSystemPropVersion() {
        final String romProperty = DeviceInfo.getRomProperty();
        // A null property skips matching and yields "".
        if (romProperty != null) {
            final String lowerCase = romProperty.toLowerCase(Locale.getDefault());
            if (lowerCase.contains(StringDecoder.decode(""))) {
                return romProperty + StringDecoder.decode("") + Build.DISPLAY;
            }
        }
        return "";
    }
    
    public static String getDisplayVersion() {
        final String display = Build.DISPLAY;
        // Build.DISPLAY is checked for null before it is lowercased.
        if (display != null) {
            final String lowerCase = display.toLowerCase(Locale.getDefault());
            if (lowerCase.contains(StringDecoder.decode(""))) {
                return display;
            }
        }
        return "";
    }
    
    public static boolean isManufacturerRom() {
        final String manufacturer = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer.toLowerCase(Locale.getDefault()).contains(StringDecoder.decode(""));
        }
        return false;
    }
    
    public static String getManufacturerVersion() {
        // This repeats the isManufacturerRom check, so a direct call on other devices returns ""
        // and runs no command.
        if (isManufacturerRom()) {
            return StringDecoder.decode("") + execCommand(StringDecoder.decode("")) + StringDecoder.decode("") + Build.DISPLAY;
        }
        return "";
    }
}
