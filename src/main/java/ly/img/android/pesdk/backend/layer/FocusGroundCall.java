/*
 * Dispatches a state change by callType: 0 invalidates a FocusUILayer, and every other value
 * updates a GlGround's render state with false. Both run directly on the calling thread, and
 * neither reads the state or flag arguments.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.backend.views.GlGround;

public final class FocusGroundCall implements StateChangeListener {
    /**
     * Any value other than 0 selects the GlGround branch.
     */
    public final int callType;

    public FocusGroundCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((FocusUILayer) target).invalidateLayer();
                return;
            default:
                ((GlGround) target).updateRenderState(false);
                return;
        }
    }
}
