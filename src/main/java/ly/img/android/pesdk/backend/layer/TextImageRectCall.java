/*
 * Dispatches a state change by callType: 0 applies the EditorShowState model to an
 * ImageRectGlLayer, and any other value refreshes a TextDesignOptionToolPanel.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;

public final class TextImageRectCall implements StateChangeListener {
    public final int callType;

    public TextImageRectCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0: {
                ImageRectGlLayer layer = (ImageRectGlLayer) target;
                // Only an IMAGE_RECT event applies the show state; any other event delivered to
                // this branch leaves the layer untouched.
                if (state.hasEvent("EditorShowState.IMAGE_RECT")) {
                    layer.applyShowState(state.getStateModel(EditorShowState.class));
                }
                return;
            }
            default:
                ((TextDesignOptionToolPanel) target).refreshPanel();
                return;
        }
    }
}
