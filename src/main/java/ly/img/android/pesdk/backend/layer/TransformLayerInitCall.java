/*
 * Init listener for TransformUILayer that checks three events separately. A show-state
 * transformation updates the layer at once on the calling thread. An aspect event posts a
 * TransformRefreshRunnable, and a rotation event posts a TransformInvalidateRunnable, both to the
 * main thread. Because the checks are independent, one call can do all three.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The init call of TransformUILayer: the show state, the aspect and the rotation, each as its own call does it.
 */
public final class TransformLayerInitCall implements StateChangeListener {
    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        TransformUILayer layer = (TransformUILayer) target;
        if (stateReader.hasEvent("EditorShowState.TRANSFORMATION")) {
            layer.updateShowState(stateReader.getStateModel(EditorShowState.class));
        }
        // Separate ifs rather than else-if. With both aspect and rotation pending, two runnables
        // are posted, the refresh one first.
        if (stateReader.hasEvent("TransformSettings.ASPECT")) {
            ThreadUtils.runOnMainThread(new TransformRefreshRunnable(layer));
        }
        if (stateReader.hasEvent("TransformSettings.ROTATION")) {
            ThreadUtils.runOnMainThread(new TransformInvalidateRunnable(layer));
        }
    }
}
