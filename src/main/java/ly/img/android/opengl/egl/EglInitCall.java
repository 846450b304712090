/*
 * Init listener for StickerGlLayer. When the reader holds a show-state transformation event, it
 * posts a PaintTransformRunnable to the main thread, carrying the layer and the reader. Otherwise
 * the call does nothing.
 */
package ly.img.android.opengl.egl;

import ly.img.android.pesdk.backend.layer.PaintTransformRunnable;
import ly.img.android.pesdk.backend.layer.StickerGlLayer;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The init call of StickerGlLayer: it takes the show state.
 */
public final class EglInitCall implements StateChangeListener {
    public final int kind;

    public EglInitCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        // The check is the same whether or not isInitCall is set. With no transformation event the
        // layer is not touched.
        if (stateReader.hasEvent("EditorShowState.TRANSFORMATION")) {
            ThreadUtils.runOnMainThread(new PaintTransformRunnable((StickerGlLayer) target, stateReader));
        }
    }
}
