// Stand-in for the renderer of the editor SDK: the view that shows the editor's image. It renders nothing;
// it records the render requests it was given.
package ly.img.android.pesdk.backend.views;

import android.content.Context;

import ly.img.android.opengl.egl.GLSurfaceView;

public class GlGround extends GLSurfaceView {
    /** Render again once the current frame is done. */
    public boolean b_3;
    public int refreshCount;
    public int stageUpdates;
    public Boolean lastRenderState;

    public GlGround(Context context) {
        super(context);
    }

    public void refresh() {
        refreshCount++;
    }

    public void updateRenderState(boolean renderAgain) {
        lastRenderState = renderAgain;
    }

    /** Takes the stage size of the show state. */
    public void k() {
        stageUpdates++;
    }
}
