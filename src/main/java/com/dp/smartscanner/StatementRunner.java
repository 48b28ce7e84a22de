/*
 * Runnable that calls one of five static QueryInterceptorStatement methods on a stored statement,
 * chosen by index. Each operation can therefore be handed to an executor as its own task.
 */
package com.dp.smartscanner;

import androidx.room.QueryInterceptorStatement;

public final class StatementRunner implements Runnable {
    /**
     * 0 calls c, 1 calls f, 2 calls a and 3 calls e. 4 and any other value, negative included,
     * call g.
     */
    public final int index;
    public final QueryInterceptorStatement statement;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                QueryInterceptorStatement.c(this.statement);
                return;
            case 1:
                QueryInterceptorStatement.f(this.statement);
                return;
            case 2:
                QueryInterceptorStatement.a(this.statement);
                return;
            case 3:
                QueryInterceptorStatement.e(this.statement);
                return;
            default:
                QueryInterceptorStatement.g(this.statement);
                return;
        }
    }

    public StatementRunner(QueryInterceptorStatement queryInterceptorStatement, int index) {
        this.index = index;
        this.statement = queryInterceptorStatement;
    }
}
