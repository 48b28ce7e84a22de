package com.dp.smartscanner.ar

import com.google.ar.core.exceptions.UnavailableApkTooOldException
import com.google.ar.core.exceptions.UnavailableArcoreNotInstalledException
import com.google.ar.core.exceptions.UnavailableDeviceNotCompatibleException
import com.google.ar.core.exceptions.UnavailableException
import com.google.ar.core.exceptions.UnavailableSdkTooOldException
import com.google.ar.sceneform.ux.ArFragment

class ARCoreMeasuredDistanceFragment : ArFragment() {


    /**
     * Extends ArFragment's own session error handling. Every availability exception is passed on
     * to the base fragment, which reports it to the user.
     */
    override fun handleSessionException(sessionException: UnavailableException) {
        // Known ARCore availability failures are reported by the base fragment below
        if (sessionException is UnavailableArcoreNotInstalledException) {
        }else if (sessionException is UnavailableApkTooOldException) {
        }else if (sessionException is UnavailableSdkTooOldException) {
        }else if (sessionException is UnavailableDeviceNotCompatibleException) {
        }else {
            sessionException.toString()
        }
        super.handleSessionException(sessionException)

    }
}
