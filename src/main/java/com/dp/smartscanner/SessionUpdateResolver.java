/*
 * Creates the attach step for a future tied to a session update id. It registers a
 * SessionUpdateIdListener on the camera control carrying the id and the completer, then returns a
 * debug tag naming the id.
 */
package com.dp.smartscanner;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SessionUpdateResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraControlImpl controlImpl;
    /**
     * For example, id 42 gives the tag "waitForSessionUpdateId:42".
     */
    public final long sessionUpdateId;

    public SessionUpdateResolver(Camera2CameraControlImpl camera2CameraControlImpl, long j) {
        this.controlImpl = camera2CameraControlImpl;
        this.sessionUpdateId = j;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object c(CallbackToFutureAdapter.Completer completer) {
        Camera2CameraControlImpl camera2CameraControlImpl = this.controlImpl;
        long id = this.sessionUpdateId;
        camera2CameraControlImpl.k(new SessionUpdateIdListener(id, completer));
        return "waitForSessionUpdateId:" + id;
    }
}
