// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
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
