package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Task that keeps a reference to the panel and calls its onSelectedLayerChanged() when run.
 */
public final class TextRefreshTask extends ThreadUtils.MainThreadTask {

    public final TextOptionToolPanel panel;

    public TextRefreshTask(TextOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.onSelectedLayerChanged();
    }
}
