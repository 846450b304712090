// Stand-in for the renderer of the editor SDK: a layer drawn in the image rect. It draws nothing; it keeps
// the show state it was given.
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.EditorShowState;

public class ImageRectGlLayer {
    public EditorShowState showState;

    public void applyShowState(EditorShowState showState) {
        this.showState = showState;
    }
}
