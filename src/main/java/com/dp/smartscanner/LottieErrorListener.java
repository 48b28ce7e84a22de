/*
 * Failure listener for Lottie composition loading that tells network and I/O errors apart from all
 * other failures.
 */
package com.dp.smartscanner;


import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class LottieErrorListener implements LottieListener {
    @Override // com.airbnb.lottie.LottieListener
    public final void onResult(Object obj) {
        Throwable th = (Throwable) obj;
        // Network errors are only logged; anything else is a parse failure.
        boolean isSocketError = th instanceof SocketException;
        // instanceof also matches subclasses, so ConnectException is caught by the SocketException
        // test and SocketTimeoutException by the InterruptedIOException test.
        if (isSocketError || (th instanceof ClosedChannelException) || (th instanceof InterruptedIOException) || (th instanceof ProtocolException) || (th instanceof SSLException) || (th instanceof UnknownHostException) || (th instanceof UnknownServiceException)) {
            Logger.warning("Unable to load composition.", th);
        } else {
            // The original throwable is kept as the cause of the IllegalStateException.
            throw new IllegalStateException("Unable to parse composition", th);
        }
    }
}
