/*
 * Kind 0 is the worker-thread listener for VideoCompositionSettings.VIDEO_LIST_CHANGED. It calls
 * l(true) on the RoxVideoCompositionOperation; then, when the operation's o is set and no export
 * is running, it rewinds the VideoState to zero and dispatches VideoState.REQUEST_SEEK. Kind 1
 * refreshes a StickerOptionToolPanel's background-removal option. Other kinds schedule g.a for a
 * CancelButton through stateReader.callDelayed.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.CancelButton;

public final class VideoCompositionSeekCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public VideoCompositionSeekCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean flag) {
        switch (this.kind) {
            case 0:
                final RoxVideoCompositionOperation videoCompositionOperation = (RoxVideoCompositionOperation) o;
                // l(true) runs before the export check, so it happens even while an export is
                // running or when o is false.
                videoCompositionOperation.l(true);
                if (videoCompositionOperation.o
                        && !videoCompositionOperation.saveState.getValue().exportRunning) {
                    final VideoState videoState = videoCompositionOperation.getVideoState();
                    // seekTime is reset to 0 before VideoState.REQUEST_SEEK is passed to f; keep this
                    // order.
                    videoState.seekTime.setNanoseconds(0L);
                    videoState.dispatchEvent("VideoState.REQUEST_SEEK", false);
                    return;
                } else {
                    return;
                }
            case 1:
                ((StickerOptionToolPanel) o).updateBgRemovalOption();
                return;
            default:
                final CancelButton cancelButton = (CancelButton) o;
                stateReader.callDelayed(30, cancelButton, ly.img.android.pesdk.ui.widgets.buttons.g.a);
        }
    }
}
