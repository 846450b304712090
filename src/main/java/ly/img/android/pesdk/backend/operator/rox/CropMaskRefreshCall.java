/*
 * Has the same body as CropMaskDirtyCall. Kind 0 marks a RoxCropMaskOperation dirty
 * unconditionally and is the TransformSettings.ASPECT listener in CropMaskCallRegistry. Any other
 * kind calls i() on a LegacyTextDesignOptionToolPanel.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel;

public final class CropMaskRefreshCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public CropMaskRefreshCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean flag) {
        switch (this.kind) {
            case 0:
                ((RoxCropMaskOperation) o).flagAsDirty();
                return;
            default:
                ((LegacyTextDesignOptionToolPanel) o).i();
        }
    }
}
