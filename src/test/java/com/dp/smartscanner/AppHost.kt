package com.dp.smartscanner

import com.dp.standin.StandInServer
import java.io.File

/**
 * The parts of a device the app needs that Robolectric does not give: its native library
 * (Robolectric ignores System.loadLibrary, so it is loaded here as the host would) and the
 * outside servers (the stand-ins, on 127.0.0.1, with the app's setting pointing at them).
 */
object AppHost {
    /** Loads the stand-in libsmartscanner the build made; once per class loader. */
    fun loadNativeLibrary() {
        try {
            System.load(File(System.getProperty("smartscanner.native.lib", "target/native/libsmartscanner.so")).absolutePath)
        } catch (e: UnsatisfiedLinkError) {
            if (e.message?.contains("already loaded") != true) throw e
        }
    }

    /** Starts the stand-in servers on a free port and points the app at them. */
    fun startServers(dataDir: File = File("stubs/server/data")): StandInServer =
        StandInServer.start(0, dataDir).pointAppHere()
}
