/*
 * Main-thread task that fetches the EditorShowState model from the stored reader when it runs and
 * hands it to the StickerGlLayer's onShowStateChanged. The model is looked up at run time, not
 * when the task is built.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class PaintTransformRunnable extends ThreadUtils.MainThreadTask {
    public final StickerGlLayer layer;
    public final StateReader reader;

    public PaintTransformRunnable(StickerGlLayer layer, StateReader reader) {
        this.layer = layer;
        this.reader = reader;
    }

    @Override
    public final void run() {
        layer.onShowStateChanged(reader.getStateModel(EditorShowState.class));
    }
}
