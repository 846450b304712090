/*
 * Main-thread task that repeats TransformRefreshCall variant 0: it clears ignoreNextChange and
 * calls refreshAspect(false) when that flag is set or the layer is disabled, otherwise it calls
 * refreshAspect(true), and then it invalidates the layer.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformRefreshRunnable extends ThreadUtils.MainThreadTask {
    public final TransformUILayer layer;

    public TransformRefreshRunnable(TransformUILayer layer) {
        this.layer = layer;
    }

    @Override
    public final void run() {
        if (layer.ignoreNextChange || !layer.isEnabled) {
            layer.ignoreNextChange = false;
            layer.refreshAspect(false);
        } else {
            layer.refreshAspect(true);
        }
        layer.invalidateLayer();
    }
}
