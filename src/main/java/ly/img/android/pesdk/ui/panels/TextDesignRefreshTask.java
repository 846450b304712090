package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Task that keeps a reference to the panel and calls its refreshPanel() when run.
 */
public final class TextDesignRefreshTask extends ThreadUtils.MainThreadTask {

    public final TextDesignOptionToolPanel panel;

    public TextDesignRefreshTask(TextDesignOptionToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        panel.refreshPanel();
    }
}
