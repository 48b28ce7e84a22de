/*
 * Function that takes a Throwable, logs it at error level with the stored tag and message, and
 * then throws it wrapped in a CompletionException. apply never returns normally, and obj must be a
 * Throwable.
 */
package com.dp.smartscanner;

import android.util.Log;

import java.util.concurrent.CompletionException;
import java.util.function.Function;

public final class LogAndRethrowFunction implements Function {
    public final String tag;
    public final String message;

    public LogAndRethrowFunction(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Log.e(this.tag, this.message, th);
        throw new CompletionException(th);
    }
}
