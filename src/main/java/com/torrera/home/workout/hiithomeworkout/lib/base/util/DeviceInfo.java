/*
 * Collects device details and joins them into one newline-separated string: brand, model,
 * language, OS release, an IPv4 address, a hardware MAC address and the Wi-Fi network name.
 * getDeviceInfo stores the context in a static field, buildInfo assembles the text into the static
 * deviceInfo, and getCachedInfo returns it. Most lookups also keep their intermediate results in
 * static fields, so all callers and threads share that state. A lookup that fails returns a value
 * from StringHelper instead of throwing.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {

    /**
     * Reads the manufacturer brand from Build.BRAND; getBrand delegates to this method.
     */
    protected static String readBrand() {
        return Build.BRAND;
    }

    private static Context context;

    private Intent intent = new Intent();

    private boolean flag = true;

    private int pageSize = 162;

    private float scale = 104f;

    private Bundle bundle = new Bundle();

    /**
     * Holds the text last assembled by buildInfo and stays null until buildInfo has run.
     */
    private static String deviceInfo;

    private boolean enabled = false;

    private long timeout = 127;

    private String name = StringHelper.get("");

    private Bundle extras = new Bundle();

    private Context hostContext = AppInitializer.getApplication();

    private float ratio = 20f;

    private Bundle options = new Bundle();

    private boolean muted = false;

    private double density = 191;

    /**
     * Returns whatever buildInfo last stored, or null if it has not run yet.
     */
    protected static String getCachedInfo(Context context) {
        return deviceInfo;
    }



    private String label = StringHelper.get("");

    private double offset = 33;
    /**
     * Rebuilds deviceInfo in a fixed order with one item per line and no newline after the last
     * item. The IP and SSID lookups read the static context field, so getDeviceInfo, which sets
     * that field, should run first.
     */
    protected static void buildInfo(Context context) {
        deviceInfo = "";
        deviceInfo += getBrand() + "\n";
        deviceInfo += getModel() + "\n";
        deviceInfo += getLanguage() + "\n";
        deviceInfo += getOsRelease() + "\n";
        deviceInfo += getIpAddress(DeviceInfo.context) + "\n";
        deviceInfo += getMacAddress() + "\n";
        deviceInfo += getWifiSsid(DeviceInfo.context);
    }

    public static String getModel() {
        return readModel();
    }

    private boolean visible = false;
    public static String getOsRelease() {
        return readOsVersion();
    }

    private Bundle params = new Bundle();

    private String tag = StringHelper.get("");

    /**
     * Saves the context, rebuilds the string and then returns it, so each call queries the system
     * again instead of reusing an earlier result.
     */
    public static String getDeviceInfo(Context context) {
        DeviceInfo.context = context;
        buildInfo(DeviceInfo.context);
        return getCachedInfo(DeviceInfo.context);
    }
    private static String macAddress;

    private static StringBuffer macBuffer;

    private static NetworkInterface wlanInterface;

    private static byte[] macBytes;
    /**
     * Looks up a network interface by a first name and then by a fallback name, and formats its
     * hardware address byte by byte. A missing interface, a null address or a SocketException each
     * return a StringHelper value instead.
     */
    public static String readMacAddress() {
        macAddress = null;

        macBuffer = new StringBuffer();

        wlanInterface = null;

        try {
            String interfaceName = StringHelper.get("");
            wlanInterface = NetworkInterface.getByName(interfaceName);

            if (wlanInterface == null) {
                wlanInterface = NetworkInterface.getByName(StringHelper.get(""));
            }

            if (wlanInterface == null) {
                return StringHelper.get("");
            }

            macBytes = wlanInterface.getHardwareAddress();
            if (macBytes == null) {
                return StringHelper.get("");
            }

            for (byte m_macByte : macBytes) {
                // Each byte is formatted with a pattern from StringHelper, and the pieces are
                // appended one after another.
                macBuffer.append(String.format(StringHelper.get(""), m_macByte));
            }
            if (macBuffer.length() > 0) {
                // Removes the last character of the assembled text; the length check keeps an
                // empty buffer, from a zero-length address, from throwing.
                macBuffer.deleteCharAt(macBuffer.length() - 1);
            }

            macAddress = macBuffer.toString();

            return macAddress;
        } catch (SocketException e) {
            return StringHelper.get("");
        }
    }

    private double weight = 250;


    protected static String readModel() {
        return Build.MODEL;
    }


    public static String getMacAddress() {
        return readMacAddress();
    }


    private int level = 31;

    private long count = 175;
    public static String readOsVersion() {
        return Build.VERSION.RELEASE;
    }
    private static Context netContext;

    private static ConnectivityManager connectivityManager;

    private static NetworkInfo activeNetwork;

    private static NetworkInterface lastInterface;

    private static InetAddress lastAddress;

    private static WifiManager wifiManager;

    private static WifiInfo wifiInfo;

    private static String ipAddress;

    private static int ipInt;
    /**
     * Returns an IPv4 address for the active connection. On mobile data it scans every interface;
     * on Wi-Fi it converts the integer from WifiInfo. No connection, another network type or any
     * exception falls through to the StringHelper value at the end.
     */
    public static String getIpAddress(Context context) {
        netContext = context;

        try {
            activeNetwork = ((ConnectivityManager) context.getSystemService(StringHelper.get("")))
                    .getActiveNetworkInfo();

            if(activeNetwork != null && activeNetwork.isConnected()) {
                if(activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    try {
                        Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                        while(interfaces.hasMoreElements()) {
                            lastInterface = interfaces.nextElement();
                            Enumeration<InetAddress> addresses = lastInterface.getInetAddresses();
                            while(addresses.hasMoreElements()) {
                                lastAddress = addresses.nextElement();
                                // Loopback and IPv6 addresses are skipped, and the enumeration
                                // order decides which address is returned when several qualify.
                                if(!lastAddress.isLoopbackAddress() && lastAddress instanceof Inet4Address) {
                                    return lastAddress.getHostAddress();
                                }
                            }
                        }
                    } catch (SocketException ignored) {
                    }
                } else {
                    if(activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        wifiManager = (WifiManager) netContext.getSystemService(StringHelper.get(""));
                        wifiInfo = wifiManager.getConnectionInfo();
                        // WifiInfo gives the address as an int that ipIntToString reads lowest
                        // byte first.
                        ipAddress = ipIntToString(wifiInfo.getIpAddress());
                        return ipAddress;
                    }
                }
            }
        } catch (Exception e) {
        }

        return StringHelper.get("");
    }
    public static String getBrand() {
        return readBrand();
    }
    private static Context wifiContext;

    private static WifiManager appWifiManager;

    private static WifiInfo appWifiInfo;

    private static NetworkInfo networkInfo;
    /**
     * Reads the SSID of the current Wi-Fi connection. If the SSID equals a marker string, ignoring
     * case, the name is taken from the active network's extra info instead. A null WifiInfo gives
     * an empty string, and any exception, including one from a null active network, gives a
     * StringHelper value.
     */
    private static String getWifiSsid(Context context) {
        wifiContext = context;
        try {
            appWifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringHelper.get(""));
            appWifiInfo = appWifiManager.getConnectionInfo();

            String ssid = appWifiInfo == null ? "" : appWifiInfo.getSSID();
            String marker = StringHelper.get("");

            if (marker.equalsIgnoreCase(ssid)) {
                connectivityManager = (ConnectivityManager) wifiContext.getApplicationContext()
                        .getSystemService(StringHelper.get(""));
                networkInfo = connectivityManager.getActiveNetworkInfo();
                ssid = networkInfo.getExtraInfo();
            }
            return ssid;
        } catch (Exception e) {
            return StringHelper.get("");
        }
    }

    public static String getLanguage() {
        // Returns the language code of the JVM default locale, not the locale of the network or
        // the device region.
        return Locale.getDefault().getLanguage();
    }
    public static Locale[] getAvailableLocales() {
        // Returns every locale the Java runtime supports, not only the current one.
        return Locale.getAvailableLocales();
    }
    public static String ipIntToString(int ipAddress) {
        ipInt = ipAddress;
        // Splits the int into four bytes, lowest first, and joins them with StringHelper
        // separators, so 0x0101A8C0 gives 192, 168, 1, 1 in that order. The & 0xFF mask keeps the
        // sign extension of >> out of each byte, so negative ints also give values from 0 to 255.
        return (ipInt & 0xFF) + StringHelper.get("")
                + ((ipInt >> 8) & 0xFF) + StringHelper.get("")
                + ((ipInt >> 16) & 0xFF) + StringHelper.get("")
                + ((ipInt >> 24) & 0xFF);
    }
}
