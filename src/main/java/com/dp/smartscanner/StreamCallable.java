package com.dp.smartscanner;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.ar.sceneform.utilities.Preconditions;

import java.io.ByteArrayInputStream;
import java.util.concurrent.Callable;

public final class StreamCallable implements Callable {
    public final int caseId;
    public final ByteArrayInputStream stream;

    public StreamCallable(ByteArrayInputStream byteArrayInputStream, int caseId) {
        this.caseId = caseId;
        this.stream = byteArrayInputStream;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Case 0 returns the stream itself after a null check, so a null stream throws there.
        // Other ids pass it to LottieCompositionFactory.fromJsonInputStreamSync with a null cache key.
        switch (this.caseId) {
            case 0:
                Preconditions.checkNotNull(this.stream);
                return this.stream;
            default:
                return LottieCompositionFactory.fromJsonInputStreamSync(this.stream, null);
        }
    }
}
