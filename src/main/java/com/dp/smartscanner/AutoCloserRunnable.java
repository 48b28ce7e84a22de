/*
 * Runnable that calls AutoCloser.a on the stored AutoCloser when the id is 0, and AutoCloser.b for
 * every other id.
 */
package com.dp.smartscanner;

import androidx.room.AutoCloser;

public final class AutoCloserRunnable implements Runnable {
    public final int caseId;
    public final AutoCloser autoCloser;

    /**
     * The id is fixed here, so one instance always runs the same branch.
     */
    public AutoCloserRunnable(AutoCloser autoCloser, int i) {
        this.caseId = i;
        this.autoCloser = autoCloser;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                AutoCloser.a(this.autoCloser);
                return;
            default:
                AutoCloser.b(this.autoCloser);
                return;
        }
    }
}
