// Stand-in for the renderer of the editor SDK: the layer that draws the brush strokes. It draws nothing;
// it records what it was asked.
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;

public class PaintGlLayer {
    public final BrushSettings brushSettings;
    public boolean needsReload;
    public BrushSettings.BrushState appliedBrushState;
    public EditorShowState showState;

    public PaintGlLayer(BrushSettings brushSettings) {
        this.brushSettings = brushSettings;
    }

    public void applyBrushState(BrushSettings.BrushState brushState) {
        appliedBrushState = brushState;
    }

    public void onShowStateChanged(EditorShowState showState) {
        this.showState = showState;
    }
}
