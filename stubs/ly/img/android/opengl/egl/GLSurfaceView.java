// Stand-in for the renderer of the editor SDK: the view the editor renders into. It renders nothing.
package ly.img.android.opengl.egl;

import android.content.Context;
import android.view.View;

import ly.img.android.pesdk.backend.model.state.EditorShowState;

public class GLSurfaceView extends View {
    public boolean pendingRender;
    public EditorShowState showState = new EditorShowState();

    public GLSurfaceView(Context context) {
        super(context);
    }

    public EditorShowState getShowState() {
        return showState;
    }
}
