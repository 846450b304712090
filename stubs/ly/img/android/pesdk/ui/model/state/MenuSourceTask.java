// Stand-in for the editor UI's MenuSourceTask (ly.img.android.pesdk.ui.model.state): the first commit holds no such class
// and its backend callers show only the names of its members. A main-thread task of the menu; it records that it ran.
package ly.img.android.pesdk.ui.model.state;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class MenuSourceTask extends ThreadUtils.MainThreadTask {
    public final UiStateMenu menu;
    public boolean ran;

    public MenuSourceTask(UiStateMenu menu) {
        this.menu = menu;
    }

    @Override
    public void run() {
        ran = true;
    }
}
