/*
 * Keeps one process-wide foreground flag, updated from activity lifecycle callbacks, and pushes it
 * to every registered ad session's media events and to one optional listener. register hooks the
 * singleton into an Application, start turns propagation on and resets the flag, and stop turns it
 * off and drops the listener. On each activity pause (API 16 and up), the process importance and
 * the window focus of the active focused sessions' views decide the new value. A change of the
 * flag reaches sessions and the listener only while started.
 */
package app.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import ad.viewability.session.AdSession3;

import java.util.Collection;

public class ForegroundMonitor implements ActivityLifecycleCallbacks {

  @SuppressLint("StaticFieldLeak")
  private static ForegroundMonitor instance = new ForegroundMonitor();
  private boolean started;
  private boolean foreground;
  private Listener listener;

  private ForegroundMonitor() {
  }

  public static ForegroundMonitor getInstance() {
    return instance;
  }

  private void updateSessions() {
    // Sessions receive the inverse of the stored flag, so they get true whenever foreground is
    // false.
    boolean isInBackground = !foreground;
    for (AdSession3 session : SessionRegistry.getInstance().getSessions()) {
      session.getMediaEvents().setForegroundState(isInBackground);
    }
  }

  public void start() {
    started = true;
    // start resets the flag and pushes it to all sessions at once, even without a change, so every
    // session begins from the same value.
    foreground = false;
    updateSessions();
  }

  public void register(@NonNull Context context) {
    // Only an Application can register lifecycle callbacks; any other Context is ignored and no
    // callbacks arrive.
    if (context instanceof Application) {
      ((Application) context).registerActivityLifecycleCallbacks(this);
    }
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  public void stop() {
    started = false;
    foreground = false;
    // The listener is cleared, so after a later start nobody is notified until setListener runs
    // again; VolumeController.start calls setListener before start.
    listener = null;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  @VisibleForTesting
  RunningAppProcessInfo getAppProcessInfo() {
    RunningAppProcessInfo info = new RunningAppProcessInfo();
    // getMyMemoryState fills the passed object with this process's state, including its importance
    // level.
    ActivityManager.getMyMemoryState(info);
    return info;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityStarted(Activity activity) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
    setForeground(false);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      RunningAppProcessInfo info = getAppProcessInfo();
      boolean processInBackground = info.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
      Collection<AdSession3> focusedSessions = SessionRegistry.getInstance()
          .getFocusedSessions();
      boolean allWebViewsNotFocused = true;
      for (AdSession3 session : focusedSessions) {
        // Inactive sessions and those with a null view leave the result unchanged; with no focused
        // sessions it stays true, so only the process importance decides.
        if (!session.isActive()) {
          continue;
        }
        View view = session.getAdView();
        if (view != null) {
          allWebViewsNotFocused = allWebViewsNotFocused && !view.hasWindowFocus();
        }
      }
      // The state flips only when the process is not in the foreground and no active view has focus.
      setForeground(processInBackground && allWebViewsNotFocused);
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }

  private void setForeground(boolean inForeground) {
    // Only a real change does anything; while stopped the flag is still stored, but sessions and
    // listener are not told.
    if (foreground != inForeground) {
      foreground = inForeground;
      if (started) {
        updateSessions();
        if (listener != null) {
          // The listener receives the negation of the new value.
          listener.onStateChanged(!inForeground);
        }
      }
    }
  }

  public interface Listener {

    void onStateChanged(boolean inBackground);
  }
}
