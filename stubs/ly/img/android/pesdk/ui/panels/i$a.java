// Stand-in for the editor UI's i$a (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class i$a extends ThreadUtils.MainThreadTask {
    public final FrameToolPanel panel;
    public final StateReader stateReader;

    public i$a(FrameToolPanel panel, StateReader stateReader) {
        this.panel = panel;
        this.stateReader = stateReader;
    }

    @Override
    public void run() {
        panel.calls.add("i$a");
    }
}
