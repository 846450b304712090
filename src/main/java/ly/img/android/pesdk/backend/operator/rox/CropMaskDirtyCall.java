/*
 * Kind 0 marks a RoxCropMaskOperation dirty with no event check, serving as the
 * ProgressState.EXPORT_START listener in CropMaskCallRegistry. Any other kind calls i() on a
 * LegacyTextDesignOptionToolPanel. Either cast throws if o has another type.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.panels.LegacyTextDesignOptionToolPanel;

public final class CropMaskDirtyCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public CropMaskDirtyCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, final Object o, final boolean flag) {
        switch (this.kind) {
            case 0:
                ((RoxCropMaskOperation) o).flagAsDirty();
                return;
            default:
                ((LegacyTextDesignOptionToolPanel) o).i();
        }
    }
}
