/*
 * Main-thread task that reads HistoryState from the stored stateReader when run and gives it to
 * the text option panel's updateHistoryButtons. The panel thus sees history as it stands at run
 * time rather than at construction.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextHistoryTask extends ThreadUtils.MainThreadTask {

    public final TextOptionToolPanel panel;
    public final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader;

    public TextHistoryTask(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, TextOptionToolPanel panel) {
        this.panel = panel;
        this.stateReader = stateReader;
    }

    @Override
    public final void run() {
        panel.updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
    }
}
