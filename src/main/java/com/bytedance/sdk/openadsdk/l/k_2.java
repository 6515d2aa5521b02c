/*
 * Builds and caches one string that describes the device's system build, chosen by a fixed series
 * of vendor checks. a() returns the cached value if it has one; otherwise it asks h_2 for a stored
 * value, and if that is also empty it computes one through u() and stores it back. Most checks
 * read a value through d(). d() first looks in a local store, which is the multipro d.a store when
 * b_2.b() holds and a u store otherwise. On a miss, d() runs a shell command on the e_2 pool and
 * waits at most one second. The nested task writes non-empty command results to that same store,
 * so later calls can skip the command.
 */
package com.bytedance.sdk.openadsdk.l;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.threadpool.e_2;
import com.bytedance.threadpool.f_2;
import com.bytedance.threadpool.g_2;
import com.bytedance.sdk.component.utils.u;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.multipro.b_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public class k_2 {
    private static final CharSequence c;
    /**
     * d is matched against Build.DISPLAY in h(), and e is matched against a property value in g().
     */
    private static final CharSequence d;
    private static final CharSequence e;
    /**
     * Holds the cached result of a(). It is null until the first call fills it.
     */
    private static String f;
    /**
     * a_4 holds the outcome of e(), and b records that e() has already probed, so the class lookup
     * happens only once.
     */
    public static boolean a_4;
    public static boolean b;
    /**
     * Three-state cache for r(): 0x7FFFFFFF means not computed yet, 1 means true and 0 means
     * false.
     */
    private static int g;

    static {
        c = StringDecoder.decode("");
        d = StringDecoder.decode("");
        e = StringDecoder.decode("");
        f = null;
        k_2.a_4 = false;
        k_2.b = false;
        k_2.g = 0x7FFFFFFF;
    }

    public static String a() {
        // Fast path with no I/O. An empty string counts as missing and triggers a recompute.
        if (!TextUtils.isEmpty(k_2.f)) {
            return k_2.f;
        }

        // Second level: a value held by h_2 under a decoded key. The long argument is passed along
        // with the key.
        k_2.f = h_2.a(StringDecoder.decode(""),
                604800000L);
        if (TextUtils.isEmpty(k_2.f)) {
            // Neither cache had a value, so it is computed from the ordered checks in u() and
            // handed to h_2 for later calls.
            k_2.f = k_2.u();

            h_2.a(StringDecoder.decode(""),
                    k_2.f);
        }

        return k_2.f;
    }

    public static String c() {
        return k_2.d(StringDecoder.decode(""))+StringDecoder.decode("")+ Build.DISPLAY;
    }

    public static boolean d() {
        // Manufacturer and brand are joined so that one lowercase contains() test covers both.
        // Either of the two decoded markers is enough for a match.
        String brand = Build.MANUFACTURER+Build.BRAND;

        if (TextUtils.isEmpty(brand)) {
            return false;
        }

        brand = brand.toLowerCase();
        return brand.contains(StringDecoder.decode("")) || brand.contains(StringDecoder.decode(""));
    }

    public static boolean e() {
        if (!k_2.b) {
            try {
                // Only the outcome is kept. A missing class throws, which skips the success
                // branch.
                Class romClass = Class.forName(StringDecoder.decode(""));
                if (romClass != null) {
                    k_2.a_4 = true;
                    k_2.b = true;
                    return true;
                }
            } catch (Exception ignored) {
            }

            // A failed lookup still sets b, so a_4 stays false for the rest of the process.
            k_2.b = true;
        }

        return k_2.a_4;
    }

    public static String f() {
        return k_2.d(StringDecoder.decode(""))+StringDecoder.decode("")+k_2.d(StringDecoder.decode(""));
    }

    public static boolean g() {
        boolean result = false;
        String brand = k_2.d(StringDecoder.decode(""));
        // Compares the property read through d() in lowercase against the constant e.
        if (!TextUtils.isEmpty(brand) && brand.toLowerCase().contains(k_2.e)) {
            result = true;
        }
        return result;
    }

    public static boolean h() {
        boolean result = false;

        if (!TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.toLowerCase().contains(k_2.d)) {
            result = true;
        }
        return result;
    }

    public static String i() {
        return Build.DISPLAY+StringDecoder.decode("")+k_2.d(StringDecoder.decode(""));
    }

    public static String j() {
        // Returns prefix + property + separator + Build.DISPLAY when k() finds the property set.
        // Otherwise it returns "", which u() treats as no match.
        return k_2.k() ? StringDecoder.decode("")+k_2.d(StringDecoder.decode(""))+StringDecoder.decode("")+Build.DISPLAY : "";
    }

    public static boolean k() {
        // A property counts as present when d() returns a non-empty value. d() returns "" on a
        // null result or on a failed wait.
        return !TextUtils.isEmpty(k_2.d(StringDecoder.decode("")));
    }

    public static String l() {
        // Built only when e() succeeded, and ends with Build.VERSION.INCREMENTAL instead of
        // DISPLAY.
        return k_2.e() ? StringDecoder.decode("")+k_2.d(StringDecoder.decode(""))+StringDecoder.decode("")+Build.VERSION.INCREMENTAL : "";
    }

    public static String m() {
        String romProp = k_2.n();
        // The property from n() is used only when its lowercase form contains a decoded marker.
        return romProp != null && romProp.toLowerCase().contains(StringDecoder.decode("")) ?
                romProp+StringDecoder.decode("")+Build.DISPLAY : "";
    }

    public static String n() {
        return k_2.d(StringDecoder.decode(""));
    }

    public static boolean o() {
        // Exact case-insensitive match against manufacturer or brand, unlike the substring checks
        // elsewhere. Calling equalsIgnoreCase on the constant tolerates null Build fields.
        return StringDecoder.decode("").equalsIgnoreCase(Build.MANUFACTURER) || StringDecoder.decode("").equalsIgnoreCase(Build.BRAND);
    }

    public static String p() {
        if (k_2.o()) {
            // On any failure while building the string, control falls through to Build.DISPLAY.
            try {
                String brandVersion = k_2.d(StringDecoder.decode(""));
                return StringDecoder.decode("") + brandVersion;
            } catch (Throwable ignored) {
            }
        }

        return Build.DISPLAY;
    }

    public static String q() {
        String display = Build.DISPLAY;
        // Returns DISPLAY unchanged when it contains the marker, and "" otherwise.
        return display != null && display.toLowerCase().contains(StringDecoder.decode("")) ? display : "";
    }

    public static boolean r() {
        boolean result = false;

        // evaluated once, then cached in g
        if (k_2.g == 0x7FFFFFFF) {
            String brand = Build.MANUFACTURER;
            // The marker comes from r.l. Only the 0 or 1 outcome is cached, not the marker itself.
            String vendor = r.l(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(brand) && brand.toLowerCase().contains(vendor)) {
                k_2.g = 1;
            } else {
                k_2.g = 0;
            }
        }

        if (k_2.g == 1) {
            result = true;
        }

        return result;
    }

    public static String s() {
        // Same prefix + property + separator + DISPLAY shape as j(), but gated on r(), whose
        // property name also comes from r.l.
        return k_2.r()?StringDecoder.decode("")+k_2.d(r.l(StringDecoder.decode("")))+StringDecoder.decode("")+Build.DISPLAY:"";
    }

    public static boolean t() {
        boolean result = false;

        try {
            // Returns true if the brand starts with one decoded prefix or, failing that, if the
            // manufacturer starts with another. Any exception yields false.
            if (!(!TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().startsWith(StringDecoder.decode("")))) {
                if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
                    if (Build.MANUFACTURER.toLowerCase().startsWith(StringDecoder.decode(""))) {
                        result = true;
                    }

                    return result;
                }

                return result;
            }

            result = true;
        } catch (Throwable ignored) {
        }

        return result;
    }

    /**
     * The first check that matches wins, so a device matching both o() and e() is described by
     * p(). m() and j() count as a match only when non-empty. If nothing matches, Build.DISPLAY is
     * the fallback.
     */
    private static String u() {
        if (k_2.o()) {
            return k_2.p();
        }
        if (k_2.e()) {
            return k_2.l();
        }
        if (k_2.b()) {
            return k_2.q();
        }
        if (k_2.r()) {
            return k_2.s();
        }
        String romDisplayInfo = k_2.m();
        if (!TextUtils.isEmpty(romDisplayInfo)) {
            return romDisplayInfo;
        }
        if (k_2.g()) {
            return k_2.f();
        }
        if (k_2.h()) {
            return k_2.i();
        }
        if (k_2.d()) {
            return k_2.c();
        }
        String romInfo = k_2.j();
        if (!TextUtils.isEmpty(romInfo)) {
            return romInfo;
        }
        return Build.DISPLAY;
    }

    private static String v(String command) {
        String version = "";

        try {
            // b_2.b() selects the multipro d.a store. Otherwise a u store bound to the context
            // from o.a() is read. Both lookups default to "", and the key is a decoded prefix plus
            // the command.
            if (b_2.b()) {
                version = com.bytedance.sdk.openadsdk.multipro.d.a.b(StringDecoder.decode(""),
                        StringDecoder.decode("") + command,
                        "");
                com.bytedance.sdk.component.utils.l.c(StringDecoder.decode(""),
                        StringDecoder.decode("")+version);
            } else {
                version = u.a(StringDecoder.decode(""),
                        o.a()).b(StringDecoder.decode("") + command,
                        "");
                com.bytedance.sdk.component.utils.l.c(StringDecoder.decode(""),
                        StringDecoder.decode("")+version);
            }
        } catch (Throwable ignored) {
            // Any failure in either store reads as "no stored value", which makes d() run the
            // command.
            return "";
        }

        return version;
    }

    public static boolean b() {
        // True on a DISPLAY substring match or an exact Build.USER match.
        return Build.DISPLAY.contains(StringDecoder.decode("")) || Build.USER.equals(StringDecoder.decode(""));
    }

    public static boolean a(String brand) {
        if (TextUtils.isEmpty(brand)) {
            // An empty argument falls back to the property from n().
            brand = k_2.n();
        }

        // Because && binds tighter than ||, t() is consulted whenever the prefix test fails,
        // including for an empty brand.
        return !TextUtils.isEmpty(brand) && brand.toLowerCase().startsWith(StringDecoder.decode("")) || k_2.t();
    }

    // runs the command and returns the first line of its output
    private static String c(String command) {
        String value = "";

        Process process = null;
        BufferedReader reader = null;

        try {
            // The decoded prefix and the argument are passed to Runtime.exec as one string.
            process = Runtime.getRuntime().exec(StringDecoder.decode("")+command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // Only the first line is read. It is null when the command printed nothing, and d()
            // later turns that into "".
            value = reader.readLine();
            // exitValue() throws IllegalThreadStateException while the process is still alive,
            // which leads to the destroy below. The line already read is kept.
            process.exitValue();
        } catch (IllegalThreadStateException ignoredEx) {
            // the process has not finished yet
            try {
                process.destroy();
            } catch (Throwable ignored) {
            }
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.l.c(StringDecoder.decode(""),
                    StringDecoder.decode("")+command,e);
        } finally {
            // Closing the reader also closes the process output stream it wraps.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    com.bytedance.sdk.component.utils.l.c(StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            e);
                }
            }
        }

        return value;
    }

    // uses the cached value if any, else runs the command waiting at most one second
    private static String d(String command) {
        String commandResult = "";

        try {
            commandResult = k_2.v(command);
            if (TextUtils.isEmpty(commandResult)) {
                // Cache miss: the command is wrapped in a Callable, passed to f_2 with arguments 5
                // and 2, and that is run on the e_2 pool.
                k_2.a commandTask = new k_2.a(command);
                f_2 future = new f_2(commandTask, 5, 2);
                e_2.a(new g_2(StringDecoder.decode("")) {
                    @Override
                    public void run() {
                        future.run();
                    }
                });

                // Blocks the caller for at most one second. Any exception here, including a
                // timeout, leaves commandResult as v() returned it.
                commandResult = (String)future.get(1L, TimeUnit.SECONDS);
            }
        } catch (Throwable ignored) {
        }

        // Normalized so that callers never receive null.
        if (commandResult == null) {
            commandResult = "";
        }

        return commandResult;
    }

    /**
     * Runs on a pool thread. It calls c(), logs the value and the elapsed milliseconds, and writes
     * non-empty output into the store chosen by b_2.b(), the same choice v() makes.
     */
    public static class a implements Callable {
        private String a_4;

        public a(String command) {
            this.a_4 = command;
        }

        public String a() throws Exception {
            long startTime = System.currentTimeMillis();
            String value = k_2.c(a_4);
            // Elapsed wall-clock milliseconds, used only for the log line.
            long duration = System.currentTimeMillis() - startTime;
            com.bytedance.sdk.component.utils.l.b(StringDecoder.decode(""),
                    StringDecoder.decode("")+value+StringDecoder.decode("")+duration);
            // Empty or null output is not stored, so the command runs again on the next miss.
            if (!TextUtils.isEmpty(value)) {
                try {
                    if (b_2.b()) {
                        com.bytedance.sdk.component.utils.l.d(StringDecoder.decode(""),
                                StringDecoder.decode("")+value);
                        com.bytedance.sdk.openadsdk.multipro.d.a.a(StringDecoder.decode(""),
                                StringDecoder.decode("") + a_4,
                                value);
                    } else {
                        com.bytedance.sdk.component.utils.l.d(StringDecoder.decode(""),StringDecoder.decode("")+value);
                        u.a(StringDecoder.decode(""),
                                o.a()).a(StringDecoder.decode("") + a_4,
                                value);
                    }
                } catch (Throwable ignored) {
                }
            }

            return value;
        }

        @Override
        public Object call() throws Exception {
            // Lets the pool invoke the typed a() through Callable.
            return this.a();
        }
    }
}
