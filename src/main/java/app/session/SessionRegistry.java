/*
 * Holds two process-wide lists of ad sessions: all sessions and the focused ones. Readers get
 * unmodifiable views backed by the live lists. The focused list also drives VolumeController: the
 * first focused session added starts it, and removing the last one stops it.
 */
package app.session;

import ad.viewability.session.AdSession3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SessionRegistry {

  private static SessionRegistry instance = new SessionRegistry();
  /**
   * Neither add method checks for duplicates; ArrayList.remove drops only the first match, so a
   * session added twice survives one removal.
   */
  private final ArrayList<AdSession3> sessions = new ArrayList();
  private final ArrayList<AdSession3> focusedSessions = new ArrayList();

  private SessionRegistry() {
  }

  public static SessionRegistry getInstance() {
    return instance;
  }

  public Collection<AdSession3> getSessions() {
    return Collections.unmodifiableCollection(sessions);
  }

  public void addSession(AdSession3 adSession) {
    sessions.add(adSession);
  }

  public Collection<AdSession3> getFocusedSessions() {
    return Collections.unmodifiableCollection(focusedSessions);
  }

  public void addFocusedSession(AdSession3 adSession) {
    // Emptiness is read before adding, so start runs only on the 0 to 1 transition.
    boolean hasFocusedSessions = hasFocusedSessions();
    focusedSessions.add(adSession);
    if (!hasFocusedSessions) {
      VolumeController.getInstance().start();
    }
  }

  public void removeSession(AdSession3 adSession) {
    boolean hadFocusedSessions = hasFocusedSessions();
    // One removal clears the session from both lists; stop runs only on the 1 to 0 transition of
    // the focused list.
    sessions.remove(adSession);
    focusedSessions.remove(adSession);
    if (hadFocusedSessions && !hasFocusedSessions()) {
      VolumeController.getInstance().stop();
    }
  }

  public boolean hasFocusedSessions() {
    return focusedSessions.size() > 0;
  }
}
