/*
 * Supplies the body of a CallbackToFutureAdapter future tied to a DeferrableSurface. Kind 0 stores
 * the completer in the surface's field d, and any other kind stores it in field f. The returned
 * label names the termination or close future along with the surface's string form.
 */
package com.dp.smartscanner;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferrableSurfaceResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final DeferrableSurface surface;

    public DeferrableSurfaceResolver(DeferrableSurface surface, int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public final Object c(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                DeferrableSurface surface = this.surface;
                // Each store is done while holding the surface's lock object a, so it cannot
                // interleave with other code that synchronizes on that same object.
                synchronized (surface.a) {
                    surface.d = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            default:
                DeferrableSurface surface2 = this.surface;
                synchronized (surface2.a) {
                    surface2.f = completer;
                }
                return "DeferrableSurface-close(" + surface2 + ")";
        }
    }
}
