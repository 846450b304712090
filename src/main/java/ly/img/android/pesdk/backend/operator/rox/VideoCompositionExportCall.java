/*
 * Kind 0 is the worker-thread listener for EditorShowState.RESUME in VideoCompositionCallRegistry.
 * It refreshes the source held by the RoxVideoCompositionOperation's settings object and then
 * calls l(false). Any other kind refreshes a StickerOptionToolPanel's history buttons from the
 * HistoryState model, then its options.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;

public final class VideoCompositionExportCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public VideoCompositionExportCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean flag) {
        switch (this.kind) {
            case 0:
                RoxVideoCompositionOperation videoCompositionOperation = (RoxVideoCompositionOperation) o;
                // Acts only when o is true and the save state's exportRunning is false; otherwise returns with
                // nothing changed.
                if (videoCompositionOperation.o
                        && !videoCompositionOperation.saveState.getValue().exportRunning) {
                    final RoxVideoCompositionOperation.a settings = videoCompositionOperation.d();
                    final ly.img.android.pesdk.backend.model.b source = videoCompositionOperation.d().u();
                    settings.I = source;
                    if (source != null) {
                        settings.r(source.i());
                    }
                    videoCompositionOperation.l(false);
                    return;
                } else {
                    return;
                }
            default:
                final StickerOptionToolPanel stickerOptionToolPanel = (StickerOptionToolPanel) o;
                stickerOptionToolPanel.updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
                stickerOptionToolPanel.updateOptions();
        }
    }
}
