// Stand-in for the renderer of the editor SDK: vertex shader source; nothing is compiled.
package ly.img.android.opengl.canvas;

public class VertexShader {
    public final String source;

    public VertexShader(String source) {
        this.source = source;
    }
}
