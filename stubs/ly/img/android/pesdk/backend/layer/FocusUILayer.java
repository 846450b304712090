// Stand-in for the renderer of the editor SDK: the layer that draws the focus gradient. It draws nothing;
// it records what it was asked.
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;

public class FocusUILayer {
    public final FocusSettings focusSettings;
    public EditorShowState showState;
    public int gradientUpdates;
    public int invalidations;

    public FocusUILayer(FocusSettings focusSettings) {
        this.focusSettings = focusSettings;
    }

    public void updateShowState(EditorShowState showState) {
        this.showState = showState;
    }

    public void updateGradient(boolean animate) {
        gradientUpdates++;
    }

    public void invalidateLayer() {
        invalidations++;
    }
}
