// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class MenuLayerTask extends ThreadUtils.MainThreadTask {
    public final UiStateMenu menu;
    public final StateReader stateReader;
    public boolean ran;

    public MenuLayerTask(UiStateMenu menu, StateReader stateReader) {
        this.menu = menu;
        this.stateReader = stateReader;
    }

    @Override
    public void run() {
        ran = true;
    }
}
