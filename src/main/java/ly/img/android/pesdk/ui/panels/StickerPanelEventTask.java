package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class StickerPanelEventTask extends ThreadUtils.MainThreadTask {
    public final StickerOptionToolPanel panel;
    public final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader;

    public StickerPanelEventTask(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, StickerOptionToolPanel panel) {
        this.stateReader = stateReader;
        this.panel = panel;
    }

    @Override
    public final void run() {
        // Passes the shared stickerSyncCall with this panel as the target. The value 30 goes
        // to stateReader.callDelayed unchanged.
        stateReader.callDelayed(30, panel, StickerPanelCalls.stickerSyncCall);
    }
}
