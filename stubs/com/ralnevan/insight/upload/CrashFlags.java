/* Stand-in: the monitor's shared flags and constants (not in the tree); the network kinds of util/NetworkUtils and the flag util/DeviceInfo sets. */
package com.ralnevan.insight.upload;

public class CrashFlags {
    public static boolean specialClassPresent;

    public enum NetworkKind {
        NONE, WIFI, MOBILE, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G
    }
}
