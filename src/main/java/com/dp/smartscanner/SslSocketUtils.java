/*
 * Enables TLS session tickets on a socket through android.net.ssl.SSLSockets, which requires API
 * 29 and a platform-provided socket.
 */
package com.dp.smartscanner;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class SslSocketUtils {

    public static void enableSessionTickets(SSLSocket sSLSocket) {
        SSLSockets.setUseSessionTickets(sSLSocket, true);
    }
}
