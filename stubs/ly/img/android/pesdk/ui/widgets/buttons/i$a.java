// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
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
