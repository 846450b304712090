// Stand-in for the editor UI's h$d (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class h$d extends ThreadUtils.MainThreadTask {
    public final StateReader stateReader;
    public final FrameOptionToolPanel panel;

    public h$d(StateReader stateReader, FrameOptionToolPanel panel) {
        this.stateReader = stateReader;
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.calls.add("h$d");
    }
}
