/*
 * Kind 0 refreshes a load state from the editor show state with no event filter, so it runs on
 * every notification routed to it. Any other kind passes the current history state to an
 * adjustment tool panel. Both paths run synchronously on the calling thread.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;

public final class LoadSettingsStateHandler implements StateChangeListener {
    public final int kind;
    public LoadSettingsStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                ((LoadState) obj).updateSourceState(stateReader.getStateModel(EditorShowState.class));
                break;
            default:
                ((AdjustmentToolPanel) obj).onHistoryChanged(stateReader.getStateModel(HistoryState.class));
                break;
        }
    }
}
