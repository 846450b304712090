package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Task that keeps a reference to the panel and calls its updateOptions() when run.
 */
public final class StickerPanelSyncTask extends ThreadUtils.MainThreadTask {

    public final StickerOptionToolPanel panel;

    public StickerPanelSyncTask(StickerOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.updateOptions();
    }
}
