package com.dp.smartscanner;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final String name;

    public PriorityThreadFactory(final String name) {
        this.name = name;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final Thread thread = new Thread(runnable, this.name);
        // 10 is Thread.MAX_PRIORITY. Every thread also gets the same name.
        thread.setPriority(10);
        return thread;
    }
}
