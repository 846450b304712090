// Stand-in for the renderer of the editor SDK: a quad drawn with a program. It draws nothing; it keeps
// the coordinates it was given.
package ly.img.android.opengl.canvas;

public class GlQuadShape {
    public static final float[] DEFAULT_QUAD_VERTICES = {-1, 1, -1, -1, 1, 1, 1, -1};
    public static final float[] FULL_QUAD_VERTICES = {-1, 1, -1, -1, 1, 1, 1, -1};

    public float[] vertices;
    public float[] textureCoords;
    public GlProgram enabledProgram;

    /**
     * isStatic is ignored here.
     */
    public GlQuadShape(float[] vertices, boolean isStatic) {
        this.vertices = vertices.clone();
    }

    public void updateShape(float[] vertices, float[] textureCoords) {
        this.vertices = vertices.clone();
        this.textureCoords = textureCoords.clone();
    }

    public void enable(GlProgram program) {
        enabledProgram = program;
    }

    public void disable() {
        enabledProgram = null;
    }
}
