/*
 * Listener that casts its target to TextDesignOptionToolPanel, so any other target type throws
 * ClassCastException. It then passes the current HistoryState to updateHistoryButtons and ignores
 * forSynchronizedEvent.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class TextDesignRedoCall implements StateChangeListener {

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object target, boolean forSynchronizedEvent) {
        final TextDesignOptionToolPanel toolPanel = (TextDesignOptionToolPanel) target;
        toolPanel.updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
    }
}
