/*
 * Installs itself as the default uncaught-exception handler and counts crashes whose stack trace
 * mentions the SDK package. The constructor replaces the previous default handler after the field
 * initializer has captured it, then prepares a log directory under the app's files dir.
 * uncaughtException records qualifying crashes through a(Thread, Throwable), then forwards to the
 * previous handler when there is one, so normal crash handling still runs. The count and window
 * start live in a Properties file, and the third crash inside the window makes c() wipe several
 * caches.
 */
package com.bytedance.sdk.openadsdk.l;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.f_2;
import com.bytedance.sdk.component.utils.l;
import com.bytedance.sdk.component.utils.w;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.report2.c_2;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Properties;

public class p implements Thread.UncaughtExceptionHandler {
    private String b;
    /**
     * Field initializers run before the constructor body, so this holds whatever handler was
     * installed before this one.
     */
    private Thread.UncaughtExceptionHandler a_4 = Thread.getDefaultUncaughtExceptionHandler();

    private p() {
        // The handler is active even when no context is available and b stays null, because
        // a(Thread, Throwable) retries b() later.
        Thread.setDefaultUncaughtExceptionHandler(this);
        b();
    }

    /**
     * Each call installs a new instance, which captures the previous one as its own fallback and
     * chains to it.
     */
    public static p a() {
        p handler = new p();
        return handler;
    }

    private void b() {
        Context context = com.bytedance.sdk.openadsdk.core.o.a();
        if (context == null) return;
        try {
            File filesDir = context.getFilesDir();
            File logDir = new File(filesDir, StringDecoder.decode(""));
            // The mkdirs result is ignored, so b is set even if creation failed, and the failure
            // then surfaces when the record file is opened for writing.
            logDir.mkdirs();
            b = logDir.getPath();
        } catch (Throwable ignored) {
        }
    }

    // Clears the SDK's caches; each step fails on its own without stopping the others.
    private void c() {
        try {
            // The method is invoked with a null receiver, so it has to be static; a null lookup
            // result skips the call.
            Method m = w.a(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            if (m != null) {
                m.invoke(null, com.bytedance.sdk.openadsdk.core.o.a());
            }
        } catch (Throwable ignored) {
        }
        try {
            Method m = w.a(StringDecoder.decode(""), StringDecoder.decode(""), Context.class);
            if (m != null) {
                m.invoke(null, com.bytedance.sdk.openadsdk.core.o.a());
            }
        } catch (Throwable ignored) {
        }
        try {
            c_2.a();
        } catch (Throwable ignored) {
        }
        try {
            com.bytedance.a.a.b.a.b.a.b();
        } catch (Throwable ignored) {
        }
        try {
            // Deletion happens only when the returned path is non-empty and exists.
            String cacheDir = com.bytedance.a.a.c.a.b(com.bytedance.sdk.openadsdk.core.o.a());
            if (!TextUtils.isEmpty(cacheDir)) {
                File cacheFile = new File(cacheDir);
                if (cacheFile.exists()) f_2.c(cacheFile);
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean isSDKCrash = false;
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // printStackTrace includes the cause chain, so an SDK frame in a nested cause also
            // marks the crash as the SDK's.
            e.printStackTrace(pw);
            String stackTrace = sw.toString();
            if (stackTrace != null) {
                // Only crashes whose stack trace mentions the SDK package are recorded
                String sdkPackageName = AdSlot.class.getPackage().getName();
                isSDKCrash = stackTrace.contains(sdkPackageName);
            }
        } catch (Throwable ignored) {
        }

        if (isSDKCrash) {
            a(t, e);
        }
        // Skipping this instance avoids calling back into the same method.
        if (a_4 != null && a_4 != this) {
            a_4.uncaughtException(t, e);
        }
    }

    // Counts SDK crashes within five minutes of the first one and clears the caches on the third.
    private void a(Thread t, Throwable e) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            // Retried here because the context may have been unavailable at construction, leaving
            // b unset.
            if (TextUtils.isEmpty(b)) {
                b();
            }
            if (TextUtils.isEmpty(b)) {
                return;
            }
            File lastRecordFile = new File(b, StringDecoder.decode(""));
            Properties properties = new Properties();
            boolean needToClearCaches = false;

            boolean reset = false;

            // A missing or unreadable file goes to the else branch, which starts a record with
            // count 1 and the current time.
            if (lastRecordFile.exists() && lastRecordFile.isFile() && lastRecordFile.canRead()) {
                fis = new FileInputStream(lastRecordFile);
                properties.load(fis);
                String countStr = properties.getProperty(StringDecoder.decode(""), StringDecoder.decode(""));
                String beginStr = properties.getProperty(StringDecoder.decode(""), StringDecoder.decode(""));

                // A missing or non-numeric stored value makes valueOf throw, and the outer catch
                // logs it, leaving the file as it was.
                int c = Integer.valueOf(countStr);
                long begin = Long.valueOf(beginStr);
                long now = System.currentTimeMillis();

                // The window is fixed from the first crash, since begin moves only on reset:
                // crashes at 0, 2 and 4 minutes give counts 1, 2 and 3, which clears caches, while
                // a crash at 6 minutes after begin resets the count to 1 and moves begin to now.
                if (now - begin < 1000 * 60 * 5) {
                    c += 1;
                } else {
                    c = 1;
                    reset = true;
                }
                if (c >= 3) {
                    needToClearCaches = true;
                    // This 0 only reaches the log line, since the file is deleted instead of
                    // stored.
                    c = 0;
                }
                l.e(StringDecoder.decode(""), StringDecoder.decode("") + c + StringDecoder.decode("") + needToClearCaches + StringDecoder.decode("") + reset);

                if (needToClearCaches) {
                    try {
                        // With the file gone, the next SDK crash starts a fresh record through the
                        // else branch.
                        lastRecordFile.delete();
                    } catch (Throwable ignored) {
                    }
                } else {
                    properties.setProperty(StringDecoder.decode(""), String.valueOf(c));
                    if (reset) {
                        properties.setProperty(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
                    }
                    // fis is still open at this point and is closed only in finally; store
                    // rewrites the whole file with both values.
                    fos = new FileOutputStream(lastRecordFile);
                    properties.store(fos, StringDecoder.decode(""));
                }
                if (needToClearCaches) {
                    // Runs after the record is settled, still inside the crash handling and before
                    // the previous handler is called.
                    c();
                }
            } else {
                properties.setProperty(StringDecoder.decode(""), String.valueOf(1));
                properties.setProperty(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
                fos = new FileOutputStream(lastRecordFile);
                properties.store(fos, StringDecoder.decode(""));
                l.e(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } catch (Throwable error) {
            l.c(StringDecoder.decode(""), StringDecoder.decode(""), error);
        } finally {
            // Both streams are closed whichever branch ran and whether or not an exception
            // occurred.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
