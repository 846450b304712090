// Stand-in for the renderer of the editor SDK: a layer that is drawn on the image. It draws nothing; it
// keeps the show state it was given.
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.EditorShowState;

public class TextGlLayer {
    public EditorShowState showState;
    public int showStateChanges;

    public void onShowStateChanged(EditorShowState showState) {
        this.showState = showState;
        showStateChanges++;
    }
}
