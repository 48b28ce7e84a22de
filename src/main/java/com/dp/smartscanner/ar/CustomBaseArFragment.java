package com.dp.smartscanner.ar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ar.core.Frame;
import com.google.ar.core.TrackingState;
import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Scene;
import com.google.ar.sceneform.ux.ArFragment;

/**
 * Watches the camera's tracking state on every frame. initAr runs when tracking starts, and
 * notifyArNotReady when it is lost after that; each runs once per change.
 */
public abstract class CustomBaseArFragment extends ArFragment {

    private boolean arReady;

    private final Scene.OnUpdateListener trackingWatcher = this::onFrame;

    /** Called when tracking is lost after initAr has run. */
    public abstract void notifyArNotReady();

    /** Called when the camera starts tracking, so points can be placed. */
    public abstract void initAr();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getArSceneView().getScene().addOnUpdateListener(trackingWatcher);
    }

    @Override
    public void onDestroyView() {
        getArSceneView().getScene().removeOnUpdateListener(trackingWatcher);
        super.onDestroyView();
    }

    private void onFrame(FrameTime frameTime) {
        Frame frame = getArSceneView().getArFrame();
        boolean tracking = frame != null && frame.getCamera().getTrackingState() == TrackingState.TRACKING;
        if (tracking && !arReady) {
            arReady = true;
            initAr();
        } else if (!tracking && arReady) {
            arReady = false;
            notifyArNotReady();
        }
    }
}
