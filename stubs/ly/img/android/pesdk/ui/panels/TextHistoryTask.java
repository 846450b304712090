// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextHistoryTask extends ThreadUtils.MainThreadTask {
    public final StateReader stateReader;
    public final TextOptionToolPanel panel;

    public TextHistoryTask(StateReader stateReader, TextOptionToolPanel panel) {
        this.stateReader = stateReader;
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.h(stateReader.getStateModel(HistoryState.class));
    }
}
