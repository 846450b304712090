/*
 * Dispatches a state change by callType: 0 reacts to several events on a PaintGlLayer, and any
 * other value triggers the EditorActivity's accept action. In branch 0 the show-state update is
 * posted to the main thread, while brush reapplication and the reload flag are handled on the
 * calling thread.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.activity.EditorActivity;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class PaintEditorCall implements StateChangeListener {
    public final int callType;

    public PaintEditorCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0: {
                PaintGlLayer layer = (PaintGlLayer) target;
                // Each event check is independent, so a batch with both TRANSFORMATION and
                // SOURCE_INFO posts the task and also sets needsReload.
                if (state.hasEvent("EditorShowState.TRANSFORMATION")) {
                    ThreadUtils.runOnMainThread(new PaintGlLayerShowStateRunnable(layer, state));
                }
                // A canceled layer event reapplies the stored brush state, but only when that
                // state is active.
                if (state.hasEvent("EditorShowState.CANCELED_LAYER_EVENT")) {
                    BrushSettings settings = layer.brushSettings;
                    if (settings.getBrushState().isActive()) {
                        layer.applyBrushState(settings.getBrushState());
                    }
                }
                if (state.hasEvent("LoadState.SOURCE_INFO")) {
                    // This only marks the layer; no reload happens here.
                    layer.needsReload = true;
                }
                return;
            }
            default:
                ((EditorActivity) target).onAcceptClicked();
                return;
        }
    }
}
