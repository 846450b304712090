/*
 * Chooses between two reactions by kind. Kind 0 treats obj as a history state and, when a new
 * source was loaded, schedules a history reset on the main thread. Any other kind makes an
 * adjustment tool panel refresh its controls synchronously.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class HistoryStateHandler implements StateChangeListener {
    public final int kind;
    public HistoryStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                HistoryState historyState = (HistoryState) obj;
                // Only the source event triggers a reset; other events reaching this branch are
                // ignored.
                if (stateReader.hasEvent("LoadSettings.SOURCE")) {
                    ThreadUtils.runOnMainThread(new HistoryResetTask(historyState));
                }
                break;
            default:
                ((AdjustmentToolPanel) obj).updateControls();
                break;
        }
    }
}
