// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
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
