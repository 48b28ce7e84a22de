/*
 * ObserverHandle for a Compose snapshot observer. dispose passes the stored function to one of two
 * Snapshot.Companion calls chosen by type.
 */
package com.dp.smartscanner;

import androidx.compose.runtime.snapshots.ObserverHandle;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SnapshotObserverHandle implements ObserverHandle {
    public final int type;
    /**
     * Must be a Function2 when type is 0 and a Function1 otherwise, to match the casts in dispose.
     */
    public final Function observer;

    public SnapshotObserverHandle(Function function, int i) {
        this.type = i;
        this.observer = function;
    }

    @Override
    public final void dispose() {
        switch (this.type) {
            case 0:
                Snapshot.Companion.b((Function2) this.observer);
                return;
            default:
                Snapshot.Companion.a((Function1) this.observer);
                return;
        }
    }
}
