package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Task that keeps a reference to the panel and calls its m() when run.
 */
public final class StickerPanelDismissTask extends ThreadUtils.MainThreadTask {

    public final StickerOptionToolPanel panel;

    public StickerPanelDismissTask(StickerOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.m();
    }
}
