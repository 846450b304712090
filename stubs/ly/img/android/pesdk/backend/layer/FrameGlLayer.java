// Stand-in for the renderer of the editor SDK: the layer that draws the frame; n says whether it is
// released. It draws nothing and records what it was asked.
package ly.img.android.pesdk.backend.layer;

public class FrameGlLayer {
    public boolean n;
    public int renderRequests;
    public int frameReloads;

    public void render() {
        renderRequests++;
    }

    /** Loads the frame again. */
    public void reloadFrame() {
        frameReloads++;
    }
}
