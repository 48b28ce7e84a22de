/*
 * Executes one of two static methods of ComputableLiveData on the held instance: index 0 calls a,
 * any other index calls b.
 */
package com.dp.smartscanner;

import androidx.lifecycle.ComputableLiveData;

// 合并的 lambda 类：按序号分派

public final class ComputableLiveDataRunnable implements Runnable {
    public final int index;
    /**
     * The same instance goes to whichever method runs; the runnable has no other state.
     */
    public final ComputableLiveData liveData;

    public ComputableLiveDataRunnable(final ComputableLiveData liveData, final int index) {
        this.index = index;
        this.liveData = liveData;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0: {
                ComputableLiveData.a(this.liveData);
                break;
            }
            default: {
                ComputableLiveData.b(this.liveData);
            }
        }
    }
}
