/*
 * Kind 0 treats obj as layer list settings and, only when the image rectangle event is present,
 * posts a layer-rect task to the main thread. Any other kind passes the current history state to
 * an adjustment tool panel directly.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class LayerRectStateHandler implements StateChangeListener {
    public final int kind;
    public LayerRectStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                LayerListSettings layerListSettings = (LayerListSettings) obj;
                if (stateReader.hasEvent("EditorShowState.IMAGE_RECT")) {
                    // The reader itself is handed to the task rather than a rectangle value read
                    // here.
                    ThreadUtils.runOnMainThread(new LayerRectTask(layerListSettings, stateReader));
                }
                break;
            default:
                ((AdjustmentToolPanel) obj).onHistoryChanged(stateReader.getStateModel(HistoryState.class));
                break;
        }
    }
}
