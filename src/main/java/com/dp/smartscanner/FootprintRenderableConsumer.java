/*
 * Receives a loaded ModelRenderable for a footprint selection visualizer. Type 0 forwards both to
 * a BaseArFragment helper, and any other type stores the renderable directly on the visualizer.
 */
package com.dp.smartscanner;

import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.ux.BaseArFragment;
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer;

import java.util.function.Consumer;

public final class FootprintRenderableConsumer implements Consumer {
    public final int type;
    public final FootprintSelectionVisualizer visualizer;

    public FootprintRenderableConsumer(FootprintSelectionVisualizer footprintSelectionVisualizer, int i) {
        this.type = i;
        this.visualizer = footprintSelectionVisualizer;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                BaseArFragment.d(this.visualizer, (ModelRenderable) obj);
                return;
            default:
                FootprintSelectionVisualizer footprintSelectionVisualizer = this.visualizer;
                // Only the first renderable delivered is kept. Later ones are dropped while one is
                // already set, so a repeated load cannot replace it.
                if (footprintSelectionVisualizer.getFootprintRenderable() == null) {
                    footprintSelectionVisualizer.setFootprintRenderable((ModelRenderable) obj);
                    return;
                }
                return;
        }
    }
}
