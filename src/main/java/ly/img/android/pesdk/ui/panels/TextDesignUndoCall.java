/*
 * Listener with the same effect as TextDesignRedoCall. The target must be a
 * TextDesignOptionToolPanel or the cast throws, and the panel receives the HistoryState read from
 * stateReader. The synchronized flag is never read.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public final class TextDesignUndoCall implements StateChangeListener {

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object target, boolean forSynchronizedEvent) {
        final TextDesignOptionToolPanel toolPanel = (TextDesignOptionToolPanel) target;
        toolPanel.updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
    }
}
