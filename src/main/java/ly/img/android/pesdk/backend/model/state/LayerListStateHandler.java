/*
 * Forwards a state change by kind: kind 0 applies the current editor show state to the layer list
 * settings, and any other kind hands the current history state to an adjustment tool panel.
 * Neither path checks which event fired, and both run synchronously on the calling thread.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;

public final class LayerListStateHandler implements StateChangeListener {
    public final int kind;
    public LayerListStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                ((LayerListSettings) obj).applyEditorShowState(stateReader.getStateModel(EditorShowState.class));
                break;
            default:
                ((AdjustmentToolPanel) obj).onHistoryChanged(stateReader.getStateModel(HistoryState.class));
                break;
        }
    }
}
