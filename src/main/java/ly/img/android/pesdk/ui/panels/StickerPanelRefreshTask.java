package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Task that keeps a reference to the panel and calls its updateBgRemovalOption() when run.
 */
public final class StickerPanelRefreshTask extends ThreadUtils.MainThreadTask {

    public final StickerOptionToolPanel panel;

    public StickerPanelRefreshTask(StickerOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.updateBgRemovalOption();
    }
}
