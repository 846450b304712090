/*
 * Init listener for TextGlLayer. When a show-state transformation event or a horizontal flip event
 * is pending, it passes the current EditorShowState to the layer directly on the calling thread.
 * FlippableLayerInitCall, by contrast, posts a runnable to the main thread.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;

/**
 * The init call of TextGlLayer: it takes the show state and the flip.
 */
public final class TextInitCall implements StateChangeListener {
    public final int kind;

    public TextInitCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        TextGlLayer layer = (TextGlLayer) target;
        // Both events lead to one and the same update. When neither is pending, the layer is not
        // touched.
        if (stateReader.hasEvent("EditorShowState.TRANSFORMATION") || stateReader.hasEvent("TransformSettings.HORIZONTAL_FLIP")) {
            layer.onShowStateChanged(stateReader.getStateModel(EditorShowState.class));
        }
    }
}
