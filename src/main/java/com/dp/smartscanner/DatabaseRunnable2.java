/*
 * Defers one of two static database calls, with its database and SQL string, until run. Kind 0
 * calls n, and any other kind calls a, on the same stored pair.
 */
package com.dp.smartscanner;

import androidx.room.QueryInterceptorDatabase;

public final class DatabaseRunnable2 implements Runnable {
    public final QueryInterceptorDatabase $queryDatabase;
    public final String $sql;
    public final int kind;

    /**
     * The kind is the last constructor argument but is assigned first. Every value other than 0
     * selects a.
     */
    public DatabaseRunnable2(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.kind = i;
        this.$queryDatabase = queryInterceptorDatabase;
        this.$sql = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.n(this.$queryDatabase, this.$sql);
                return;
            default:
                QueryInterceptorDatabase.a(this.$queryDatabase, this.$sql);
                return;
        }
    }
}
