// Stand-in for the renderer of the editor SDK: an operation of the render stack. It renders nothing; it
// records whether it is dirty and how often it was rendered.
package ly.img.android.pesdk.backend.operator.rox;

public abstract class RoxOperation extends ly.img.android.opengl.canvas.GlObject {
    public int releases;

    @Override
    public void onRelease() {
        releases++;
    }

    public boolean dirty = true;
    public ly.img.android.pesdk.backend.model.state.manager.StateHandler stateHandler;
    public int renderCount;

    public void flagAsDirty() {
        dirty = true;
    }

    public void render() {
        renderCount++;
        dirty = false;
    }
}
