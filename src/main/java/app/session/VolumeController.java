/*
 * Lazily created singleton that links device-volume observation to ad sessions and the tracking
 * loop. init must run before start or stop, because both call the observer that init creates.
 * start makes this the ForegroundMonitor listener, starts the monitor and TrackingLoop, and begins
 * observing. Volume changes are stored and sent to every focused session, and listener callbacks
 * start or pause the loop. SessionRegistry calls start and stop when the first focused session
 * arrives and the last one leaves.
 */
package app.session;

import android.content.Context;
import android.os.Handler;

import ad.viewability.session.AdSession3;

import app.measure.volume.VolumeListener;
import app.measure.volume.VolumeObserver;
import app.measure.volume.VolumeObserverFactory;
import app.measure.volume.VolumeRatio;
import app.measure.volume.VolumeRatioFactory;
import app.viewability.tracking.TrackingLoop;

public class VolumeController implements VolumeListener, ForegroundMonitor.Listener {

  private static VolumeController instance;
  private final VolumeObserverFactory sessionFactory;
  private final VolumeRatioFactory config;
  private VolumeObserver session;
  private float volume = 0f;
  private SessionRegistry registry;

  public VolumeController(VolumeObserverFactory factory,
      VolumeRatioFactory config) {
    this.sessionFactory = factory;
    this.config = config;
  }

  public static VolumeController getInstance() {
    // Built with default factories on first use; the public constructor lets other factories be
    // passed in.
    if (instance == null) {
      VolumeRatioFactory config = new VolumeRatioFactory();
      VolumeObserverFactory factory = new VolumeObserverFactory();
      instance = new VolumeController(factory, config);
    }
    return instance;
  }

  private SessionRegistry getRegistry() {
    // The registry is looked up on first use and then cached.
    if (registry == null) {
      registry = SessionRegistry.getInstance();
    }
    return registry;
  }

  public void start() {
    ForegroundMonitor.getInstance().setListener(this);
    ForegroundMonitor.getInstance().start();
    TrackingLoop.getInstance().start();
    session.startObserving();
  }

  @Override
  public void onVolumeChanged(float newVolume) {
    // Stored before forwarding, so getVolume returns the latest value even when there are no
    // focused sessions.
    volume = newVolume;
    for (AdSession3 session : getRegistry().getFocusedSessions()) {
      session.getMediaEvents().setDeviceVolume(volume);
    }
  }

  public void init(Context context) {
    VolumeRatio ratio = config.create();
    // new Handler() binds to the calling thread's Looper and throws on a thread that has none.
    session = sessionFactory.create(new Handler(), context, ratio, this);
  }

  @Override
  public void onStateChanged(boolean isForegrounded) {
    // true starts TrackingLoop and false only pauses it; a full stop happens only in stop().
    if (isForegrounded) {
      TrackingLoop.getInstance().start();
    } else {
      TrackingLoop.getInstance().pause();
    }
  }

  public void stop() {
    // Order: stop the loop, then the monitor (which also clears this listener), then the observer.
    TrackingLoop.getInstance().stop();
    ForegroundMonitor.getInstance().stop();
    session.stopObserving();
  }

  public float getVolume() {
    return volume;
  }
}
