// Stand-in for the renderer of the editor SDK: the program that draws a texture as it is. It draws
// nothing; it keeps the texture it was given.
package ly.img.android.opengl.programs;

import ly.img.android.opengl.canvas.FragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.VertexShader;
import ly.img.android.opengl.textures.GlTexture;

public class GlProgramShapeDraw extends GlProgram {
    public boolean used;
    public GlTexture image;

    public GlProgramShapeDraw() {
        super(new VertexShader(""), new FragmentShader(""));
    }

    /** Makes the program current. */
    public void m(boolean blend) {
        used = true;
    }

    public void setImage(GlTexture texture) {
        image = texture;
    }

    @Override
    public void resetLocations() {
    }
}
