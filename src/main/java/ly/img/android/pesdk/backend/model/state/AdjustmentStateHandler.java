/*
 * Routes a state-change notification to one of three receivers, chosen by the kind fixed at
 * construction. The receivers are a load state refreshed from the editor show state, an adjustment
 * tool panel whose history and color-reset reactions are posted to the main thread, and a color
 * view holder told its position moved. The obj argument must match the type its kind expects, or
 * the cast throws ClassCastException.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;
import ly.img.android.pesdk.ui.panels.PanelColorResetTask;
import ly.img.android.pesdk.ui.panels.PanelHistoryTask;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class AdjustmentStateHandler implements StateChangeListener {
    /**
     * Selects the switch branch; any value other than 0 or 1 falls to the color view holder
     * branch.
     */
    public final int kind;
    public AdjustmentStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                ((LoadState) obj).updateSourceState(stateReader.getStateModel(EditorShowState.class));
                break;
            case 1:
                AdjustmentToolPanel adjustmentToolPanel = (AdjustmentToolPanel) obj;
                // Any one of the three history events posts a single history task; the revert
                // check below runs independently, so one call can post both tasks.
                if (stateReader.hasEvent("HistoryState.UNDO") || stateReader.hasEvent("HistoryState.REDO") || stateReader.hasEvent("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new PanelHistoryTask(adjustmentToolPanel, stateReader));
                }
                if (stateReader.hasEvent("ColorAdjustmentSettings.STATE_REVERTED")) {
                    ThreadUtils.runOnMainThread(new PanelColorResetTask(adjustmentToolPanel));
                }
                break;
            default:
                ((ColorViewHolder) obj).onPositionChanged();
                break;
        }
    }
}
