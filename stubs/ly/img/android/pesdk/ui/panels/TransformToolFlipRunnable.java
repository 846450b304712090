// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.panels;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformToolFlipRunnable extends ThreadUtils.MainThreadTask {
    public final TransformToolPanel panel;

    public TransformToolFlipRunnable(TransformToolPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.calls.add("TransformToolFlipRunnable");
    }
}
