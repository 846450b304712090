package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Task that keeps a reference to the panel and calls its updateBgRemovalActive() when run.
 */
public final class StickerPanelUpdateTask extends ThreadUtils.MainThreadTask {

    public final StickerOptionToolPanel panel;

    public StickerPanelUpdateTask(StickerOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.updateBgRemovalActive();
    }
}
