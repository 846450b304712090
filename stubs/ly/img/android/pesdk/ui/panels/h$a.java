// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class h$a extends ThreadUtils.MainThreadTask {
    public final StateReader stateReader;
    public final FrameOptionToolPanel panel;

    public h$a(StateReader stateReader, FrameOptionToolPanel panel) {
        this.stateReader = stateReader;
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.calls.add("h$a");
    }
}
