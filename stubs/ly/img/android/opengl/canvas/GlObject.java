// Stand-in for the renderer of the editor SDK: an object that lives in a GL context.
package ly.img.android.opengl.canvas;

public abstract class GlObject {
    /** Frees what the object holds in the GL context. */
    public abstract void onRelease();

    /** Releases the object from its GL context. */
    public void releaseGlContext() {
        onRelease();
    }
}
