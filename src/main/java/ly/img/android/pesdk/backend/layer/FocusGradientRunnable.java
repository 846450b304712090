/*
 * A main-thread task that tells its FocusUILayer to update its gradient, always passing true.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Updates the focus gradient on the main thread.
 */
public final class FocusGradientRunnable extends ThreadUtils.MainThreadTask {
    public final FocusUILayer layer;

    public FocusGradientRunnable(FocusUILayer layer) {
        this.layer = layer;
    }

    @Override
    public final void run() {
        layer.updateGradient(true);
    }
}
