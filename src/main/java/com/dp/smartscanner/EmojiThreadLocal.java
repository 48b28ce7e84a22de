/*
 * ThreadLocal whose first get() on each thread fills that thread's slot from factory.get(), so
 * each thread holds its own value.
 */
package com.dp.smartscanner;

public final class EmojiThreadLocal extends ThreadLocal {
    public final androidx.emoji2.text.flatbuffer.a factory;

    public EmojiThreadLocal(androidx.emoji2.text.flatbuffer.a factory) {
        this.factory = factory;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        // Runs once per thread, on the first get() or on the first get() after remove().
        return this.factory.get();
    }
}
