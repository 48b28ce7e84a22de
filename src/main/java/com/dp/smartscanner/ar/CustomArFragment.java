/*
 * Connects the base AR fragment to its host through two public hooks. arHost runs when the base
 * class calls initAr, and notReadyListener receives the not-ready and session-exception calls.
 * Sessions get a plain Config built from the session, an empty feature set and no extra
 * permissions. While a hook is null, each of these calls does nothing.
 */
package com.dp.smartscanner.ar;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableException;

import java.util.Collections;
import java.util.Set;

public class CustomArFragment extends CustomBaseArFragment {

  public Runnable arHost;
  public ArNotReadyListener notReadyListener;

  @Override
  public final void notifyArNotReady() {
      // Read once into a local so the null check and the call see the same listener even if the
      // field is reassigned in between.
      ArNotReadyListener listener = this.notReadyListener;
      if (listener != null) {
          listener.onArNotReady();
      }
  }

  @Override
  public final void initAr() {
      Runnable host = this.arHost;
      if (host != null) {
          // The measuring activity's ready callback
          host.run();
      }
  }

  @Override
  public final String[] getAdditionalPermissions() {
    return new String[0];
  }

  @Override
  public final Config getSessionConfiguration(Session session) {
    return new Config(session);
  }

  @Override
  public final Set<Session.Feature> getSessionFeatures() {
      return Collections.emptySet();
  }

  @Override
  public final void handleSessionException(UnavailableException sessionException) {
      ArNotReadyListener listener = this.notReadyListener;
      if (listener != null) {
          listener.onSessionException(sessionException);
      }
  }

  @Override
  public final void onResume() {
    // Any exception from the base resume is swallowed and reported as not-ready, so a failed
    // resume never reaches the caller.
    try {
      super.onResume();
    } catch (Exception ignored) {
      notifyArNotReady();
    }
  }

  public interface ArReadyListener {
  }

  public interface ArNotReadyListener {
    void onArNotReady();

    default void onSessionException(UnavailableException e) {
    }
  }

}
