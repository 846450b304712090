// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.widgets;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class c$a extends ThreadUtils.MainThreadTask {
    public final ProgressView view;
    public final StateReader stateReader;

    public c$a(ProgressView view, StateReader stateReader) {
        this.view = view;
        this.stateReader = stateReader;
    }

    @Override
    public void run() {
        view.calls.add("c$a");
    }
}
