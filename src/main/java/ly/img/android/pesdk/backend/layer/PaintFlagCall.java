/*
 * Dispatches a state change by callType: 0 marks a PaintGlLayer as needing a reload by setting
 * needsReload, and any other value refreshes a TransformToolPanel's views. Neither branch reads
 * the state or flag.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;

public final class PaintFlagCall implements StateChangeListener {
    public final int callType;

    public PaintFlagCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((PaintGlLayer) target).needsReload = true;
                return;
            default:
                ((TransformToolPanel) target).refreshViews();
                return;
        }
    }
}
