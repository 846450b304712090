/*
 * Main-thread task that reads the current HistoryState from the stored stateReader and hands it to
 * the sticker panel's updateHistoryButtons. The panel therefore sees history as it stands when the
 * task runs.
 */
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class StickerPanelHistoryTask extends ThreadUtils.MainThreadTask {
    public final StickerOptionToolPanel panel;
    public final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader;

    public StickerPanelHistoryTask(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, StickerOptionToolPanel panel) {
        this.panel = panel;
        this.stateReader = stateReader;
    }

    @Override
    public final void run() {
        panel.updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
    }
}
