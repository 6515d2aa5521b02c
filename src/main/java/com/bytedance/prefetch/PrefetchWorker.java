/*
 * Singleton that fetches data from a list of source URLs, limits how often it does so, and allows
 * only one fetch at a time. requestSync either throttles through scheduleSync or, in non-periodic
 * mode, only refreshes the last-sync time. beginSync claims the busy flag and runs performSync on
 * an executor. performSync tries the sources in order through requestFromSource. The outcome
 * reaches the main-looper handler as message 101 (success) or 102 (no data), and handling either
 * message clears pendingSync and busy. A successful response stores the current time in
 * SharedPreferences and hands the payload to f_2.e().d().
 */
package com.bytedance.prefetch;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.network.cache.f_2;
import com.bytedance.adnet.support.c_2;
import com.bytedance.adnet.support.e_2;
import com.bytedance.adnet.support.g_2;
import com.bytedance.adnet.support.h_2;
import com.bytedance.sdk.component.adnet.core.m;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class PrefetchWorker implements com.bytedance.a.a.c.c.a, h_2.a {

  /**
   * Fixed at construction by com.bytedance.a.a.c.d.f_2.a(context). It decides whether requestSync
   * and a(String) schedule fetches or only touch the sync timestamp.
   */
  private final boolean periodic;

  private static PrefetchWorker instance;

  /**
   * When true, buildRequestPayload adds one extra parameter with value 1.
   */
  private volatile boolean enabledFlag = false;

  private final Context context;

  /**
   * 是否为第一次运行
   */
  private boolean firstRun = true;

  /**
   * 是否挂起
   */
  private boolean pendingSync = false;

  /**
   * 最后一次拉取到时间
   */
  private long lastSyncTime = 0L;

  /**
   * 最后一次触发到时间
   */
  private long lastTriggerTime = 0L;

  /**
   * 是否正忙 ，防止重复提交
   */
  private AtomicBoolean busy = new AtomicBoolean(false);

  /**
   * 是否已启动
   */
  private volatile boolean started = false;

  /**
   * Bound to the main looper, so a(Message) and the busy and pending resets it performs always run
   * on the main thread.
   */
  final h_2 handler = new h_2(Looper.getMainLooper(), this);

  private PrefetchWorker(Context context, boolean perodic) {
    this.context = context;
    this.periodic = perodic;
  }

  /**
   * Does nothing while a fetch is pending. The first call resets both timestamps to 0, which
   * discards the value initialize loaded from preferences, so the first check always passes the
   * interval test.
   */
  private void scheduleSync(final boolean trigger) {
    if (pendingSync) {
      return;
    }

    if (firstRun) {
      firstRun = false;
      lastSyncTime = 0;
      lastTriggerTime = 0;
    }

    // 触发一次性拉取的间隔
    long interval = 3 * 60 * 60 * 1000L;

    // 计算间隔
    if (!trigger) {
      // Triggered calls wait 3 hours and others wait 12 hours, and every fetch also needs 2
      // minutes since the last trigger. A sync 4 hours ago passes for a trigger but not for a
      // non-trigger.
      interval = 12 * 60 * 60 * 1000L;
    }
    long now = System.currentTimeMillis();
    // 判断加载逻辑是否需要拉取
    if (now - lastSyncTime > interval && now - lastTriggerTime > 2 * 60 * 1000L) {
      // A fetch starts when the worker is not yet started or e_2.a returns true. That same result
      // becomes beginSync's trigger argument.
      boolean netOk = e_2.a(context);

      if (!started || netOk) {
        // 开启网络拉取
        beginSync(netOk);
      }
    }
  }

  /**
   * Always returns false. The real result arrives later as a handler message sent by
   * requestFromSource.
   */
  private boolean trySources() {
    String[] sources = getSources();
    if (sources == null || sources.length == 0) {
      return false;
    }
    // 提交网络请求
    requestFromSource(0);
    return false;
  }

  /**
   * 初始化
   */
  public synchronized void initialize() {
    // synchronized together with the started flag, so only the first call loads state; later calls
    // return at once.
    if (started) {
      return;
    }
    started = true;
    SharedPreferences pref =
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    long syncTs = pref.getLong(StringDecoder.decode(""), 0);
    long currentTimeMillis = System.currentTimeMillis();
    // A stored time later than now is clamped to now, so the interval checks cannot be pushed into
    // the future.
    if (syncTs > currentTimeMillis) {
      syncTs = currentTimeMillis;
    }
    // 获取前一次到更新时间
    lastSyncTime = syncTs;
    if (f_2.e().d() != null)
      f_2.e().d().a();
  }

  /**
   * No-op until getInstance has created the singleton. Both branches end in requestSync, and the
   * trigger flag only matters in periodic mode.
   */
  public static void triggerRefresh(Context context) {
    if (instance == null) {
      return;
    }
    if (com.bytedance.a.a.c.d.f_2.a(context)) {
      instance.requestSync(true);
    } else {
      instance.syncNow();
    }
  }

  /**
   * 获取提交器实例
   */
  public static PrefetchWorker getInstance(Context context) {
    // The class lock makes exactly one instance. It keeps the application context, and any context
    // passed on later calls is ignored. The new instance also registers itself as
    // PrefetchManager's listener.
    synchronized (PrefetchWorker.class) {
      if (instance == null) {
        boolean perodic = com.bytedance.a.a.c.d.f_2.a(context);
        // 构建新对象 提交给静态对象
        instance = new PrefetchWorker(context.getApplicationContext(), perodic);
        PrefetchManager.setListener(instance);
      }
    }
    return instance;
  }


  /**
   * 更新最后一次加载时间
   */
  synchronized void refreshLastSync() {
    // Moves the timestamp only if more than an hour has passed, so a sync 30 minutes ago is left
    // as it is. Exceptions from the d().b() notification are swallowed.
    if (System.currentTimeMillis() - lastSyncTime > 60 * 60 * 1000L) {
      lastSyncTime = System.currentTimeMillis();
      try {
        if (f_2.e().d() != null) {
          f_2.e().d().b();
        }
      } catch (Exception ignored) {
      }
    }
  }

  /**
   * 立即同步
   */
  public void syncNow() {
    requestSync(false);
  }

  /**
   * In non-periodic mode it acts only while lastSyncTime is still 0 or less, and it queues
   * refreshLastSync on the executor. Executor failures are ignored.
   */
  public synchronized void requestSync(final boolean trigger) {
    // 触发拉取
    if (periodic) {
      scheduleSync(trigger);
    } else if (this.lastSyncTime <= 0L) {
      // 更新最后一次加载时间
      try {
        com.bytedance.a.a.g.d.a.a(context).f().execute(new Runnable() {
          @Override
          public void run() {
            refreshLastSync();
          }
        });
      } catch (Throwable e) {
      }
    }
  }

  /**
   * Runs on the executor thread. Setting pendingSync makes scheduleSync refuse new work until the
   * handler clears it. A non-trigger call sends 102 straight away without any network access. If
   * trySources throws, no message will come, so both flags are cleared here instead.
   */
  void performSync(boolean trigger) {
    c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
    this.initialize();
    pendingSync = true;
    if (!trigger) {
      handler.sendEmptyMessage(102);
    } else {
      try {
        trySources();
      } catch (Exception e) {
        pendingSync = false;
        busy.set(false);
      }
    }
  }

  /**
   * 提交拉取任务
   */
  public boolean beginSync(final boolean trigger) {
    c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + busy.get());
    // 加锁
    if (!busy.compareAndSet(false, true)) {
      c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
      return false;
    }
    // 提交拉取的时间
    if (trigger) {
      // Only triggered fetches stamp this time, which feeds the 2-minute check in scheduleSync.
      lastTriggerTime = System.currentTimeMillis();
    }

    com.bytedance.a.a.g.d.a.a(context).f().execute(new Runnable() {
      @Override
      public void run() {
        performSync(trigger);
      }
    });
    return true;
  }

  /**
   * 获取需要提交的地址
   * 
   * @return
   */
  public String[] getSources() {
    // Throws if no config is set. A null or empty list from the config becomes an empty array.
    String[] tags = PrefetchManager.getConfig().f();
    if (tags == null || tags.length <= 0) {
      return new String[] {};
    }
    return tags;
  }


  /**
   * 收到消息拉取的回调
   */
  @Override
  public void a(Message msg) {
    // 102 means no data arrived, so lastSyncTime is left unchanged; 101 means success, so it is
    // stamped. Clearing busy comes last, so no new fetch can start while this message is being
    // handled.
    switch (msg.what) {
      case 102:
        // 修改挂起状态
        pendingSync = false;
        if (firstRun) {
          syncNow();
        }
        c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
        // 解除忙状态
        busy.set(false);
        break;
      case 101:
        // 修改挂起状态
        pendingSync = false;
        // 写入上一次拉取到时间
        lastSyncTime = System.currentTimeMillis();
        c_2.b(StringDecoder.decode(""), StringDecoder.decode(""));
        if (firstRun) {
          syncNow();
        }
        // 解除忙状态
        busy.set(false);
        break;
    }
  }

  /**
   * 发送消息
   * 
   * @param what
   */
  private void sendMessage(int what) {
    if (handler != null) {
      handler.sendEmptyMessage(what);
    }
  }

  /**
   * Returns null for an empty source. Location parameters are added only when the Address from the
   * config has both a latitude and a longitude; the city is URI-encoded. The ABI is the first
   * supported ABI on API 21 and later, and CPU_ABI on earlier versions; a failure here is only
   * logged. Five config values are always appended.
   */
  private String buildRequestPayload(String source) {
    StringBuilder url = new StringBuilder();
    String urlPre = source;
    if (TextUtils.isEmpty(source)) {
      return null;
    }
    url.append(StringDecoder.decode(""));
    url.append(urlPre);
    url.append(StringDecoder.decode(""));
    Address address = PrefetchManager.getConfig().a(context);
    g_2 builder = new g_2(url.toString());
    if (address != null && address.hasLatitude() && address.hasLongitude()) {
      builder.a(StringDecoder.decode(""), address.getLatitude());
      builder.a(StringDecoder.decode(""), address.getLongitude());
      String city = address.getLocality();
      if (!TextUtils.isEmpty(city)) {
        builder.a(StringDecoder.decode(""), Uri.encode(city));
      }
    }
    if (enabledFlag) {
      builder.a(StringDecoder.decode(""), 0x1);
    }

    try {
      String supportABIs;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        supportABIs = Build.CPU_ABI;
      } else {
        supportABIs = Build.SUPPORTED_ABIS[0];
      }
      builder.a(StringDecoder.decode(""), supportABIs);
    } catch (Throwable t) {
      t.printStackTrace();
    }
    builder.a(StringDecoder.decode(""), PrefetchManager.getConfig().a());
    builder.a(StringDecoder.decode(""), PrefetchManager.getConfig().c());
    builder.a(StringDecoder.decode(""), PrefetchManager.getConfig().b());
    builder.a(StringDecoder.decode(""), PrefetchManager.getConfig().d());
    builder.a(StringDecoder.decode(""), PrefetchManager.getConfig().e());

    return builder.toString();
  }

  @Override
  public String a(String url) {
    if (TextUtils.isEmpty(url)) {
      return url;
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
      try {
        url = f_2.e().a(url);
      } catch (Throwable t) {
      }
    } else { // 在子线程处理
      try {
        if (periodic) {
          initialize();
        } else {
          refreshLastSync();
        }
        url = f_2.e().a(url);
      } catch (Throwable t) {
      }
    }
    return url;
  }

  /**
   * A String response must be non-empty JSON whose status matches a constant. A JSONObject is
   * accepted without that check, since the caller has already checked it. A missing nested object
   * makes getJSONObject throw out of this method.
   */
  private boolean handleResponse(Object response) throws Exception {
    JSONObject jsonObject = null;
    if (response instanceof String) {
      String result = (String) response;
      if (TextUtils.isEmpty(result)) {
        return false;
      }
      jsonObject = new JSONObject(result);
      String status = jsonObject.getString(StringDecoder.decode(""));
      if (!StringDecoder.decode("").equals(status)) {
        return false;

      }
    } else if (response instanceof JSONObject) {
      jsonObject = (JSONObject) response;
    }
    if (jsonObject == null) {
      return false;
    }

    jsonObject = jsonObject.getJSONObject(StringDecoder.decode(""));
    // The lock orders this write with initialize's read of the same preference. apply() writes to
    // disk asynchronously.
    synchronized (this) {
      SharedPreferences pref = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
      SharedPreferences.Editor edit = pref.edit();
      // 记录当前时间
      long currentTimeMillis = System.currentTimeMillis();
      edit.putLong(StringDecoder.decode(""), currentTimeMillis);
      edit.apply();
    }
    if (f_2.e().d() != null)
      f_2.e().d().a(jsonObject);
    return true;
  }

  /**
   * Tries the sources one at a time through recursion. Null data, a status mismatch, a false
   * result from handleResponse, or the error callback each move on to index + 1. Running past the
   * end, or reaching an empty entry, sends 102. With two sources, if the first errors and the
   * second succeeds, the result is 101.
   */
  private void requestFromSource(final int index) {
    final String[] sources = getSources();
    if (sources == null || sources.length <= index) {
      sendMessage(102);
      return;
    }
    String urlPre = sources[index];
    if (TextUtils.isEmpty(urlPre)) {
      sendMessage(102);
      return;
    }
    try {
      String url = buildRequestPayload(urlPre);
      if (TextUtils.isEmpty(url)) {
        sendMessage(102);
        return;
      }
      JSONObject putObj = new JSONObject();
      new com.bytedance.a.a.c.b.c_2(0, url, putObj, new m.a<JSONObject>() {
        @Override
        public void a(m<JSONObject> response) {
          JSONObject data = response.a;
          if (data == null) {
            requestFromSource(index + 1);
            return;
          }
          String status = null;
          try {
            status = data.getString(StringDecoder.decode(""));
          } catch (Exception e) {
          }
          if (!StringDecoder.decode("").equals(status)) {
            requestFromSource(index + 1);
            return;
          }
          try {
            if (handleResponse(data)) {
              sendMessage(101);
            } else {
              requestFromSource(index + 1);
            }
          } catch (Exception e) {

          }

        }

        @Override
        public void b(m<JSONObject> response) {
          requestFromSource(index + 1);
        }
      }).setRetryPolicy(new com.bytedance.sdk.component.adnet.core.e_2().a(10 * 1000).b(0))
          .build(PrefetchManager.newRequestQueue(context));
    } catch (Throwable t) {
      c_2.b(StringDecoder.decode(""), StringDecoder.decode("") + t);
    }
  }
}
