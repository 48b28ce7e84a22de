package com.dp.smartscanner

import com.dp.standin.StandInServer
import java.io.File

/**
 * The parts of a device the app needs that Robolectric does not give: the outside servers (the
 * stand-ins, on 127.0.0.1, with the app's setting pointing at them) and the values of the
 * native-key setting that the stand-in libsmartscanner returns (the build puts that library on
 * java.library.path, so the app's own System.loadLibrary finds it).
 */
object AppHost {
    /** The app's objects keep the first origin they see, so every start in a run uses one port. */
    private var port = 0
    private var running: StandInServer? = null

    /**
     * Starts the stand-in servers and points the app at them; a restart reuses the port, and one
     * an earlier test left running is stopped first.
     */
    fun startServers(dataDir: File = File("stubs/server/data")): StandInServer {
        mapOf("a1" to "test-baidu-id", "a2" to "test-baidu-secret",
            "b1" to "test-zhunmou-key", "b2" to "test-zhunmou-secret")
            .forEach { (name, value) -> System.setProperty("smartscanner.native.$name", value) }
        running?.let { runCatching { it.stop() } }
        val server = StandInServer.start(port, dataDir).pointAppHere()
        port = server.origin().substringAfterLast(':').toInt()
        running = server
        return server
    }
}
