/*
 * Dispatches a state change by callType: 0 passes the EditorShowState model to an
 * ImageRectGlLayer's applyShowState, and any other value refreshes a TextDesignOptionToolPanel.
 * Unlike TextImageRectCall, branch 0 applies the show state without checking for an image rect
 * event.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;

public final class TextDesignCall implements StateChangeListener {
    public final int callType;

    public TextDesignCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((ImageRectGlLayer) target).applyShowState(state.getStateModel(EditorShowState.class));
                return;
            default:
                ((TextDesignOptionToolPanel) target).refreshPanel();
                return;
        }
    }
}
