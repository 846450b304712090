/*
 * Main-thread task that invalidates the FocusUILayer it was built with; FocusDispatchCall posts it
 * when focus intensity changes.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class FocusInvalidateRunnable extends ThreadUtils.MainThreadTask {
    public final FocusUILayer layer;

    public FocusInvalidateRunnable(FocusUILayer layer) {
        this.layer = layer;
    }

    @Override
    public final void run() {
        layer.invalidateLayer();
    }
}
