/*
 * A signal handler whose handle method does nothing, so a signal routed to it is received and then
 * ignored.
 */
package com.dp.smartscanner;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class NoOpSignalHandler implements SignalHandler {
    @Override // sun.misc.SignalHandler
    public final void handle(Signal signal) {
    }
}
