/*
 * Main-thread task, posted on focus mode changes, that recomputes the layer's gradient unless the
 * mode is NO_FOCUS and then invalidates the layer either way.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FocusModeRunnable extends ThreadUtils.MainThreadTask {
    public final FocusUILayer layer;

    public FocusModeRunnable(FocusUILayer layer) {
        this.layer = layer;
    }

    @Override
    public final void run() {
        // In NO_FOCUS mode the gradient is left alone and only the redraw happens.
        if (layer.focusSettings.getMode() != FocusSettings.MODE.NO_FOCUS) {
            layer.updateGradient(false);
        }
        layer.invalidateLayer();
    }
}
