/*
 * Dispatches by kind to one of three synchronous calls. Kind 0 refreshes the video composition,
 * kind 1 gives a brush tool panel the current history state, and any other kind gives an overlay
 * view holder the current overlay settings. No branch inspects which event fired, so each runs on
 * every notification routed to it.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.viewholder.OverlayViewHolder;

public final class OverlayStateHandler implements StateChangeListener {
    public final int kind;
    public OverlayStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                ((VideoCompositionSettings) obj).refreshComposition();
                break;
            case 1:
                ((BrushToolPanel) obj).onHistoryChanged(stateReader.getStateModel(HistoryState.class));
                break;
            default:
                ((OverlayViewHolder) obj).onValueChanged(stateReader.getStateModel(OverlaySettings.class));
                break;
        }
    }
}
