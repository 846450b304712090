// Stand-in for the renderer of the editor SDK: a GL program. It links nothing; it records the uniform
// locations it was asked for and hands out one number per name.
package ly.img.android.opengl.canvas;

import java.util.ArrayList;
import java.util.List;

public abstract class GlProgram extends GlObject {
    public final VertexShader vertexShader;
    public final FragmentShader fragmentShader;
    public final List<String> uniformRequests = new ArrayList<>();

    protected GlProgram(VertexShader vertexShader, FragmentShader fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * A repeated name is listed again but keeps its first index, so a, b, a give 0, 1, 0.
     */
    public int getUniformLocation(String name) {
        uniformRequests.add(name);
        int index = uniformRequests.indexOf(name);
        return index;
    }

    /** Forgets the cached locations, as after the program was linked again. */
    public abstract void resetLocations();

    @Override
    public void onRelease() {
        resetLocations();
    }
}
