// Stand-in for Sceneform's com.google.ar.sceneform.ArSceneView (Sceneform is not served by Maven);
// not the vendor's code. It draws nothing: it only runs the ARCore session's frame loop.
package com.google.ar.sceneform;

import android.content.Context;
import android.util.Log;
import android.view.Choreographer;
import android.view.SurfaceView;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;
import com.google.ar.core.TrackingState;
import com.google.ar.core.exceptions.CameraNotAvailableException;

/**
 * Holds the ARCore session and the scene. While resumed it updates the session once per display
 * frame, moves the scene camera to the ARCore camera and runs the scene's updates.
 */
public class ArSceneView extends SurfaceView implements Choreographer.FrameCallback {
    private static final String TAG = "ArSceneView";

    private final Scene scene = new Scene();
    private Session session;
    private Frame arFrame;
    private boolean resumed;
    private long lastFrameNanos;

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }

    public Session getSession() {
        return session;
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    /** The ARCore frame of the latest update, or null before the first one. */
    public Frame getArFrame() {
        return arFrame;
    }

    /** Resumes the session and starts the frame loop. */
    public void resume() throws CameraNotAvailableException {
        if (session != null) {
            session.resume();
        }
        if (!resumed) {
            resumed = true;
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    /** Stops the frame loop and pauses the session. */
    public void pause() {
        resumed = false;
        Choreographer.getInstance().removeFrameCallback(this);
        if (session != null) {
            session.pause();
        }
    }

    /** Pauses and closes the session; the view cannot be resumed afterwards. */
    public void destroy() {
        pause();
        if (session != null) {
            session.close();
            session = null;
        }
        arFrame = null;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        if (!resumed) {
            return;
        }
        Choreographer.getInstance().postFrameCallback(this);
        if (session == null) {
            return;
        }
        try {
            arFrame = session.update();
        } catch (CameraNotAvailableException e) {
            Log.w(TAG, "camera not available", e);
            return;
        }
        if (arFrame.getCamera().getTrackingState() == TrackingState.TRACKING) {
            scene.getCamera().updatePose(arFrame.getCamera().getPose());
        }
        long delta = lastFrameNanos == 0 ? 0 : frameTimeNanos - lastFrameNanos;
        lastFrameNanos = frameTimeNanos;
        scene.dispatchUpdate(new FrameTime(frameTimeNanos, delta));
    }
}
