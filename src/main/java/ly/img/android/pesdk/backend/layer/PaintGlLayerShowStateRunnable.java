/*
 * A main-thread task holding a PaintGlLayer and a StateReader. When run, it passes the layer the
 * EditorShowState the reader returns.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Hands the show state, as it is when run, to the paint layer.
 */
public final class PaintGlLayerShowStateRunnable extends ThreadUtils.MainThreadTask {
    public final PaintGlLayer layer;
    public final StateReader reader;

    /**
     * Both fields are final and set only here, so the task always acts on the layer and reader it
     * was built with.
     */
    public PaintGlLayerShowStateRunnable(PaintGlLayer layer, StateReader reader) {
        this.layer = layer;
        this.reader = reader;
    }

    @Override
    public final void run() {
        layer.onShowStateChanged(reader.getStateModel(EditorShowState.class));
    }
}
