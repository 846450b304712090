/*
 * Dispatches a state change by callType: 0 hands the EditorShowState model to a TextGlLayer's
 * onShowStateChanged, and any other value opens the EditorActivity's force tool. TextCallRegistry
 * registers the 0 variant for the transformation event on the main thread.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.activity.EditorActivity;

public final class TextShowCall implements StateChangeListener {
    public final int callType;

    public TextShowCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((TextGlLayer) target).onShowStateChanged(state.getStateModel(EditorShowState.class));
                return;
            default:
                ((EditorActivity) target).openForceTool();
                return;
        }
    }
}
