// Stand-in for Sceneform's com.google.ar.sceneform.ux.ArFragment (Sceneform is not served by Maven);
// not the vendor's code.
package com.google.ar.sceneform.ux;

import android.util.Log;

import com.google.ar.core.Config;
import com.google.ar.core.Session;
import com.google.ar.core.exceptions.UnavailableException;

import java.util.Collections;
import java.util.Set;

/** A BaseArFragment with the default session: no extra permissions or features. */
public class ArFragment extends BaseArFragment {
    private static final String TAG = "ArFragment";

    @Override
    public String[] getAdditionalPermissions() {
        return new String[0];
    }

    /** Logs the failure; subclasses show it to the user. */
    @Override
    protected void handleSessionException(UnavailableException sessionException) {
        Log.e(TAG, "Failed to create AR session", sessionException);
    }

    @Override
    protected Config getSessionConfiguration(Session session) {
        return new Config(session);
    }

    @Override
    protected Set<Session.Feature> getSessionFeatures() {
        return Collections.emptySet();
    }
}
