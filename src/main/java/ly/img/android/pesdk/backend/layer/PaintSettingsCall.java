/*
 * Dispatches a state change by callType: 0 reapplies a PaintGlLayer's brush state, 1 refreshes a
 * TransformToolPanel's state, and any other value schedules the sprite duration panel's init call.
 * Branches 0 and 1 act at once on the calling thread.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationCalls;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class PaintSettingsCall implements StateChangeListener {
    public final int callType;

    public PaintSettingsCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0: {
                PaintGlLayer layer = (PaintGlLayer) target;
                BrushSettings settings = layer.brushSettings;
                // An inactive brush state is skipped, so for it this branch does nothing.
                if (settings.getBrushState().isActive()) {
                    layer.applyBrushState(settings.getBrushState());
                }
                return;
            }
            case 1:
                ((TransformToolPanel) target).refreshState();
                return;
            default: {
                SpriteDurationToolPanel panel = (SpriteDurationToolPanel) target;
                // The call is scheduled only when flag is false, with 100 passed as the delay,
                // compared with 30 for the text design panel in FocusShowCall.
                if (!flag) {
                    state.callDelayed(100, panel, SpriteDurationCalls.initCall);
                }
                return;
            }
        }
    }
}
