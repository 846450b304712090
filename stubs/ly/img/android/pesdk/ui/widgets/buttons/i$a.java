// Stand-in for the editor UI's i$a (ly.img.android.pesdk.ui.widgets.buttons): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets.buttons;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class i$a extends ThreadUtils.MainThreadTask {
    public final StateReader stateReader;
    public final CancelTextButton button;

    public i$a(StateReader stateReader, CancelTextButton button) {
        this.stateReader = stateReader;
        this.button = button;
    }

    @Override
    public void run() {
        button.calls.add("i$a");
    }
}
