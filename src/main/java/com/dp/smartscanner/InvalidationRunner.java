/*
 * Runs one of two static steps on a Room MultiInstanceInvalidationClient as a Runnable, so the
 * step can be handed to an executor. The kind chosen at construction selects the step.
 */
package com.dp.smartscanner;

import androidx.room.MultiInstanceInvalidationClient;

public final class InvalidationRunner implements Runnable {
    /**
     * Kind 0 runs MultiInstanceInvalidationClient.b, and any other value runs
     * MultiInstanceInvalidationClient.a.
     */
    public final int kind;
    public final MultiInstanceInvalidationClient client;

    public InvalidationRunner(MultiInstanceInvalidationClient multiInstanceInvalidationClient, int i) {
        this.kind = i;
        this.client = multiInstanceInvalidationClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                MultiInstanceInvalidationClient.b(this.client);
                return;
            default:
                MultiInstanceInvalidationClient.a(this.client);
                return;
        }
    }
}
