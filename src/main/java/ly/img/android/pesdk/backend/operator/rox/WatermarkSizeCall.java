/*
 * Kind 0, the WatermarkSettings.SIZE listener, sets l to true on a RoxWatermarkOperation before
 * marking it dirty, without checking events. Any other kind schedules stickerSaveCall for a
 * StickerOptionToolPanel through stateReader.callDelayed, with 30 as the first argument.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;

public final class WatermarkSizeCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public WatermarkSizeCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean flag) {
        switch (this.kind) {
            case 0:
                final RoxWatermarkOperation roxWatermarkOperation = (RoxWatermarkOperation) o;
                roxWatermarkOperation.l = true;
                roxWatermarkOperation.flagAsDirty();
                return;
            default:
                stateReader.callDelayed(30, (StickerOptionToolPanel) o, ly.img.android.pesdk.ui.panels.StickerPanelCalls.stickerSaveCall);
        }
    }
}
