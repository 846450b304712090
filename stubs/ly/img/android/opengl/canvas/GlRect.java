// Stand-in for the renderer of the editor SDK: a full-view rectangle drawn with a program. It draws
// nothing; it counts its draws.
package ly.img.android.opengl.canvas;

public class GlRect extends GlQuadShape {
    public int draws;

    public GlRect() {
        super(FULL_QUAD_VERTICES, true);
    }

    public void draw() {
        draws++;
    }
}
