// Stand-in for the renderer of the editor SDK: the layer that draws the crop frame. It draws nothing; it
// records what it was asked.
package ly.img.android.pesdk.backend.layer;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.state.EditorShowState;

public class TransformUILayer {
    public boolean ignoreNextChange;
    public boolean isEnabled = true;
    public final List<Boolean> aspectRefreshes = new ArrayList<>();
    public int invalidations;
    public EditorShowState showState;

    public void refreshAspect(boolean animate) {
        aspectRefreshes.add(animate);
    }

    public void invalidateLayer() {
        invalidations++;
    }

    public void updateShowState(EditorShowState showState) {
        this.showState = showState;
    }
}
