// Stand-in for the editor UI's d$a (ly.img.android.pesdk.ui.widgets): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class d$a extends ThreadUtils.MainThreadTask {
    public final ToolContainer container;
    public final StateReader stateReader;

    public d$a(ToolContainer container, StateReader stateReader) {
        this.container = container;
        this.stateReader = stateReader;
    }

    @Override
    public void run() {
        container.calls.add("d$a");
    }
}
