// Stand-in for the editor UI's MenuLayerTask (ly.img.android.pesdk.ui.model.state): the first commit holds no such class
// and its backend callers show only the names of its members. A main-thread task of the menu; it records that it ran.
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
