/*
 * A Runnable whose run does nothing, for places that require a task but need no work.
 */
package com.dp.smartscanner;

public final class NoOpRunnable implements Runnable {
    public NoOpRunnable() {
    }

    @Override // java.lang.Runnable
    public final void run() {
    }
}
