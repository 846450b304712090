package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class StickerPanelRefreshIfReadyTask extends ThreadUtils.MainThreadTask {

    public final StickerOptionToolPanel panel;

    public StickerPanelRefreshIfReadyTask(StickerOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // Does nothing while panel.h is null. Otherwise refresh() runs first, then n().
        if (panel.h == null) {
            return;
        }
        panel.refresh();
        panel.updateOptions();
    }
}
