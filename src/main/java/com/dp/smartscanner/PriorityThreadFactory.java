/*
 * Creates threads that all share the configured name and run at maximum priority.
 */
package com.dp.smartscanner;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String name;

    public PriorityThreadFactory(final String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // Daemon status and thread group are inherited from the thread that calls newThread.
        final Thread thread = new Thread(runnable, this.name);
        // Every thread also gets the same name.
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }
}
