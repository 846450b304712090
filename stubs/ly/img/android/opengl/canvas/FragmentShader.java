// Stand-in for the renderer of the editor SDK: fragment shader source; nothing is compiled.
package ly.img.android.opengl.canvas;

public class FragmentShader {
    public final String source;

    public FragmentShader(String source) {
        this.source = source;
    }
}
