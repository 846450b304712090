package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class StickerPanelRefreshIfReadyTask extends ThreadUtils.MainThreadTask {

    public final StickerOptionToolPanel panel;

    public StickerPanelRefreshIfReadyTask(StickerOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        // Does nothing while panel.options is null. Otherwise refresh() runs first, then updateOptions().
        if (panel.options == null) {
            return;
        }
        panel.refresh();
        panel.updateOptions();
    }
}
