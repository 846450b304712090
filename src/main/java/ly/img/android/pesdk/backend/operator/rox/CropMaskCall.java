/*
 * Dispatches a state change by kind. Kind 0 marks a RoxCropMaskOperation dirty when
 * TransformSettings.ASPECT or ProgressState.EXPORT_START is pending. CropMaskCallRegistry uses
 * kind 0 as its init call, so it checks the same two events that registry's synchronous table
 * maps. Other kinds schedule a LegacyTextDesignOptionToolPanel callback through
 * stateReader.callDelayed.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel;

public final class CropMaskCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public CropMaskCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, final Object o, final boolean flag) {
        switch (this.kind) {
            case 0:
                final RoxCropMaskOperation roxCropMaskOperation = (RoxCropMaskOperation) o;
                if (stateReader.hasEvent("TransformSettings.ASPECT") || stateReader.hasEvent("ProgressState.EXPORT_START")) {
                    roxCropMaskOperation.flagAsDirty();
                }
                return;
            default:
                final LegacyTextDesignOptionToolPanel legacyTextDesignOptionToolPanel = (LegacyTextDesignOptionToolPanel) o;
                // Only a false flag schedules the delayed call, with 30 as its first argument.
                if (!flag) {
                    stateReader.callDelayed(30, legacyTextDesignOptionToolPanel, ly.img.android.pesdk.ui.panels.l.b);
                }
        }
    }
}
