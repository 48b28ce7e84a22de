/*
 * Executor whose id decides where tasks run: 0 hands them to ArchTaskExecutor's disk I/O executor,
 * and any other id runs them synchronously on the calling thread.
 */
package com.dp.smartscanner;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class ExecutorSwitch implements Executor {
    public final int caseId;

    public ExecutorSwitch(int caseId) {
        this.caseId = caseId;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.caseId) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            default:
                // Because the task runs directly, any exception it throws reaches the caller of
                // execute.
                runnable.run();
                return;
        }
    }
}
