package com.dp.smartscanner.ar

import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.sceneform.ux.ArFragment

class ARCoreMeasuredDistanceFragment : ArFragment() {


    /**
     * Replaces ArFragment's own session error handling. Super is never called, so no availability
     * exception is passed on to the base fragment or reported by it.
     */
    override fun handleSessionException(sessionException: UnavailableException) {
        // Known ARCore availability failures are silently ignored
        if (sessionException is UnavailableArcoreNotInstalledException) {
        }else if (sessionException is UnavailableApkTooOldException) {
        }else if (sessionException is UnavailableSdkTooOldException) {
        }else if (sessionException is UnavailableDeviceNotCompatibleException) {
        }else {
            sessionException.toString()
        }

    }
}
