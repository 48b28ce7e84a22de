/*
 * Supplier adapter whose type decides the source's role. Type 0 passes a Callable to a
 * Material.Builder helper, and any other type passes a Kotlin Sequence to a StreamsKt helper,
 * returning either result unchanged.
 */
package com.dp.smartscanner;

import com.google.ar.sceneform.rendering.Material;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;
import kotlin.streams.jdk8.StreamsKt;

public final class ValueSupplier implements Supplier {
    public final int type;
    public final Object source;

    public ValueSupplier(Object obj, int i) {
        this.type = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return Material.Builder.c((Callable) this.source);
            default:
                return StreamsKt.a((Sequence) this.source);
        }
    }
}
