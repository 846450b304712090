/*
 * Kind 0 refreshes a load state from the editor show state, but only when the notification carries
 * the ready event or the source event. Any other kind tells a color view holder that its color
 * value changed.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;

public final class LoadSourceStateHandler implements StateChangeListener {
    public final int kind;
    public LoadSourceStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                LoadState loadState = (LoadState) obj;
                // Either event alone is enough; with both present, the update still runs once.
                if (stateReader.hasEvent("EditorShowState.IS_READY") || stateReader.hasEvent("LoadSettings.SOURCE")) {
                    loadState.updateSourceState(stateReader.getStateModel(EditorShowState.class));
                }
                break;
            default:
                ((ColorViewHolder) obj).onColorValueChanged();
                break;
        }
    }
}
