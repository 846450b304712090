/*
 * Dispatches a state change by callType: 0 updates a FocusUILayer's gradient with true, 1 updates
 * a GlGround's render state with false, and any other value updates a TextDesignOptionToolPanel's
 * config. All three run synchronously on the calling thread and ignore the state and flag
 * arguments.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;

public final class FocusPanelCall implements StateChangeListener {
    public final int callType;

    public FocusPanelCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((FocusUILayer) target).updateGradient(true);
                return;
            case 1:
                ((GlGround) target).updateRenderState(false);
                return;
            default:
                ((TextDesignOptionToolPanel) target).updateConfig();
                return;
        }
    }
}
