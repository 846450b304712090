/*
 * A listener that passes the reader's current EditorShowState straight to a StickerGlLayer on the
 * calling thread. It checks no event, posts nothing to the main thread, and ignores kind and the
 * init flag.
 */
package ly.img.android.opengl.egl;

import ly.img.android.pesdk.backend.layer.StickerGlLayer;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * A new show state for a StickerGlLayer.
 */
public final class EglShowStateCall implements StateChangeListener {
    public final int kind;

    public EglShowStateCall(int kind) {
        this.kind = kind;
    }

    /**
     * The target must be a StickerGlLayer, or the cast throws.
     */
    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        ((StickerGlLayer) target).onShowStateChanged(stateReader.getStateModel(EditorShowState.class));
    }
}
