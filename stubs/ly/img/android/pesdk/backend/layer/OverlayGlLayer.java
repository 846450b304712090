// Stand-in for the renderer of the editor SDK: the layer that draws the overlay image; imageLoaded says whether its
// image is loaded. It draws nothing and records the redraws it was asked for.
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.layer.base.GlLayer;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public class OverlayGlLayer extends GlLayer {
    public final OverlaySettings settings;
    public boolean imageLoaded = true;

    public OverlayGlLayer(StateHandler stateHandler, OverlaySettings settings) {
        super(stateHandler);
        this.settings = settings;
        if (stateHandler != null) {
            stateHandler.registerListener(this);
        }
    }
}
