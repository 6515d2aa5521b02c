/*
 * Static holder for prefetch settings: an enabled flag, a config object, a listener, and a cache
 * directory path that is created on first request. prefetch is the entry point; it hands the start
 * of the background worker to an executor. setConfig has to be called before anything reaches
 * getConfig, because getConfig throws when no config is set.
 */
package com.bytedance.prefetch;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.network.cache.b;
import com.bytedance.sdk.component.adnet.core.k_2;
import com.bytedance.sdk.component.adnet.core.l;
import com.bytedance.sdk.component.adnet.core.n;
import com.bytedance.sdk.component.adnet.core.o;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.File;

public class PrefetchManager {
  private static boolean enabled;
  private static b config;
  public static n requestQueue;
  private static String cacheDirPath;
  private static com.bytedance.a.a.c.c.a listener;

  static {
    // Enabled from class load onward, and nothing in this class changes it.
    enabled = true;
  }

  public static boolean isEnabled() {
    return enabled;
  }

  public static l newRequestQueue(Context context) {
    return k_2.a(context);
  }

  /**
   * Creates the directory only on the first call and reuses the stored path after that. mkdirs'
   * result is not checked. Any Throwable is passed to o.a, and the method then returns whatever
   * path is stored, which can be null.
   */
  public static String cacheDir(Context context) {
    try {
      if (TextUtils.isEmpty(cacheDirPath)) {
        File file = new File(context.getCacheDir(), StringDecoder.decode(""));
        file.mkdirs();
        cacheDirPath = file.getAbsolutePath();
      }
    } catch (Throwable e) {
      o.a(e, StringDecoder.decode(""));
    }
    return cacheDirPath;
  }

  public static com.bytedance.a.a.c.c.a getListener() {
    return listener;
  }

  /**
   * Throws IllegalArgumentException until setConfig has supplied a config.
   */
  public static b getConfig() {
    if (config == null) {
      throw new IllegalArgumentException(StringDecoder.decode(""));
    }
    return config;
  }

  public static void setListener(com.bytedance.a.a.c.c.a listener) {
    PrefetchManager.listener = listener;
  }

  public static void setConfig(b config) {
    PrefetchManager.config = config;
  }

  /**
   * A null activity does nothing. Only the application context is captured, so the queued task
   * does not hold the activity. getInstance must run before triggerRefresh, because triggerRefresh
   * returns early while no instance exists.
   */
  public static void prefetch(final Activity activity) {
    if (activity == null) {
      return;
    }
    final Context context = activity.getApplicationContext();
    com.bytedance.a.a.g.d.a instance = com.bytedance.a.a.g.d.a.a(activity.getApplicationContext());
    instance.f().execute(new Runnable() {
      @Override
      public void run() {
        PrefetchWorker prefetchWorker = PrefetchWorker.getInstance(context);
        prefetchWorker.initialize();
        PrefetchWorker.triggerRefresh(context);
      }
    });
  }
}
