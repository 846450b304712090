/*
 * Dispatches a state change by callType: 0 hands the current EditorShowState model to a
 * TransformUILayer's updateShowState, and any other value asks the EditorActivity to show a
 * loading error dialog if needed. TransformLayerCallRegistry binds variant 0 synchronously to the
 * transformation event.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.activity.EditorActivity;

public final class TransformShowCall implements StateChangeListener {
    public final int callType;

    public TransformShowCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((TransformUILayer) target).updateShowState(state.getStateModel(EditorShowState.class));
                return;
            default:
                ((EditorActivity) target).showLoadingErrorDialogIfNecessary();
                return;
        }
    }
}
