/*
 * Dispatches a state change by callType: 0 passes the current EditorShowState model to a
 * FocusUILayer, and any other value schedules the text design panel's init call through the state
 * reader.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.TextDesignLayerCalls;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;

public final class FocusShowCall implements StateChangeListener {
    public final int callType;

    public FocusShowCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((FocusUILayer) target).updateShowState(state.getStateModel(EditorShowState.class));
                return;
            default: {
                TextDesignOptionToolPanel panel = (TextDesignOptionToolPanel) target;
                // The init call is scheduled only when flag is false, with 30 passed to
                // callDelayed as the delay; when flag is true this branch does nothing at all.
                if (!flag) {
                    state.callDelayed(30, panel, TextDesignLayerCalls.initCall);
                }
                return;
            }
        }
    }
}
