/*
 * Dispatches a state change by callType: 0 hands the EditorShowState model to a FlippableGlLayer
 * on the calling thread, and any other value asks an EditorActivity to open its force tool.
 * TransformFlipCallRegistry registers the 0 variant for the transformation event.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.activity.EditorActivity;

public final class ForceToolCall implements StateChangeListener {
    public final int callType;

    public ForceToolCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((FlippableGlLayer) target).onShowStateChanged(state.getStateModel(EditorShowState.class));
                return;
            default:
                ((EditorActivity) target).openForceTool();
                return;
        }
    }
}
