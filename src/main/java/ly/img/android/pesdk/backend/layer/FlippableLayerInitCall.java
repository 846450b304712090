/*
 * Init listener for FlippableGlLayer. When the reader holds a show-state transformation event or a
 * horizontal flip event, it posts one TransformShowRunnable to the main thread with the layer and
 * the reader. Otherwise it does nothing.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The init call of FlippableGlLayer: it takes the show state and the flip.
 */
public final class FlippableLayerInitCall implements StateChangeListener {
    public final int kind;

    public FlippableLayerInitCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        FlippableGlLayer layer = (FlippableGlLayer) target;
        // Either event alone is enough, and when both are pending a single runnable is still
        // posted.
        if (stateReader.hasEvent("EditorShowState.TRANSFORMATION") || stateReader.hasEvent("TransformSettings.HORIZONTAL_FLIP")) {
            ThreadUtils.runOnMainThread(new TransformShowRunnable(layer, stateReader));
        }
    }
}
