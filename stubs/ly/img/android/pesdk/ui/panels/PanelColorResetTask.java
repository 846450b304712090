// Stand-in for the editor UI's PanelColorResetTask (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class PanelColorResetTask extends ThreadUtils.MainThreadTask {
    public final AdjustmentToolPanel panel;

    public PanelColorResetTask(AdjustmentToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.calls.add("PanelColorResetTask");
    }
}
