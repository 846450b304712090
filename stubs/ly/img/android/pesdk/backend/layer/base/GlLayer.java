// Stand-in for the renderer of the editor SDK: the base of a layer that is drawn on the image. It draws
// nothing; a layer counts how often it was asked to redraw.
package ly.img.android.pesdk.backend.layer.base;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public abstract class GlLayer {
    public final StateHandler stateHandler;
    public int renderRequests;

    protected GlLayer(StateHandler stateHandler) {
        this.stateHandler = stateHandler;
    }

    /** Asks for the layer to be drawn again. */
    public void render() {
        renderRequests++;
    }
}
