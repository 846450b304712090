// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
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
