// Stand-in for the editor UI's c$b (ly.img.android.pesdk.ui.widgets): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class c$b extends ThreadUtils.MainThreadTask {
    public final ProgressView view;
    public final StateReader stateReader;

    public c$b(ProgressView view, StateReader stateReader) {
        this.view = view;
        this.stateReader = stateReader;
    }

    @Override
    public void run() {
        view.calls.add("c$b");
    }
}
