// Stand-in for the editor UI's PanelHistoryTask (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class PanelHistoryTask extends ThreadUtils.MainThreadTask {
    public final AdjustmentToolPanel panel;
    public final StateReader stateReader;

    public PanelHistoryTask(AdjustmentToolPanel panel, StateReader stateReader) {
        this.panel = panel;
        this.stateReader = stateReader;
    }

    @Override
    public void run() {
        panel.onHistoryChanged(stateReader.getStateModel(HistoryState.class));
    }
}
