/*
 * Two-step task for writing the ART profile through ProfileInstaller. Type 0 only schedules a
 * fresh type 1 instance and returns at once. Type 1, or any value other than 0, performs the write
 * with the stored context on whatever thread runs it.
 */
package com.dp.smartscanner;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallRunnable implements Runnable {
    public final int type;
    public final Context context;

    public ProfileInstallRunnable(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Re-runs this task as type 1 on a single background thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallRunnable(this.context, 1));
                return;
            default:
                ProfileInstaller.writeProfile(this.context);
                return;
        }
    }
}
