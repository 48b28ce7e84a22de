/*
 * Wraps six static calls on a Room QueryInterceptorDatabase as a Runnable, so any of them can be
 * handed to code that runs Runnables. The type chosen at construction picks which call runs.
 */
package com.dp.smartscanner;

import androidx.room.QueryInterceptorDatabase;

public final class DatabaseRunnable implements Runnable {
    /**
     * Values 0 to 4 each select their own case. Any other value, including 5, runs the default
     * call, with no error for an unknown code.
     */
    public final int type;
    public final QueryInterceptorDatabase database;

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                QueryInterceptorDatabase.c(this.database);
                return;
            case 1:
                QueryInterceptorDatabase.o(this.database);
                return;
            case 2:
                QueryInterceptorDatabase.g(this.database);
                return;
            case 3:
                QueryInterceptorDatabase.e(this.database);
                return;
            case 4:
                QueryInterceptorDatabase.h(this.database);
                return;
            default:
                QueryInterceptorDatabase.m(this.database);
                return;
        }
    }

    public DatabaseRunnable(QueryInterceptorDatabase database, int i) {
        this.type = i;
        this.database = database;
    }
}
