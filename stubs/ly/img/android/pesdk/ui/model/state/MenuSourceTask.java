// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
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
