/*
 * Executes one of two static methods of RoomTrackingLiveData on the held instance: index 0 calls
 * b, any other index calls a.
 */
package com.dp.smartscanner;

import androidx.room.RoomTrackingLiveData;

// 合并的 lambda 类：按序号分派

public final class RoomLiveDataRunnable implements Runnable {
    public final int index;
    /**
     * The same instance goes to whichever method runs; the runnable has no other state.
     */
    public final RoomTrackingLiveData liveData;

    public RoomLiveDataRunnable(final RoomTrackingLiveData liveData, final int index) {
        this.index = index;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                RoomTrackingLiveData.b(this.liveData);
                break;
            }
            default: {
                RoomTrackingLiveData.a(this.liveData);
            }
        }
    }
}
