/*
 * Dispatches a state change by callType: 0 invalidates a TransformUILayer, and any other value has
 * the EditorActivity set its screen orientation. TransformLayerCallRegistry registers variant 0
 * for rotation changes on the main thread.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.activity.EditorActivity;

public final class TransformRotationCall implements StateChangeListener {
    public final int callType;

    public TransformRotationCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((TransformUILayer) target).invalidateLayer();
                return;
            default:
                ((EditorActivity) target).setScreenOrientation();
                return;
        }
    }
}
