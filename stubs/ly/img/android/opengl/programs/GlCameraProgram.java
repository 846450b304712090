// Stand-in for the renderer of the editor SDK: the program that draws the camera image. It draws nothing;
// it keeps the image it was given.
package ly.img.android.opengl.programs;

import ly.img.android.opengl.canvas.FragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.VertexShader;
import ly.img.android.opengl.textures.GlTexture;

public class GlCameraProgram extends GlProgram {
    public boolean externalTexture;
    public GlTexture image;

    public GlCameraProgram() {
        super(new VertexShader(""), new FragmentShader(""));
    }

    public void setExternalTexture(boolean external) {
        externalTexture = external;
    }

    public void setImage(GlTexture image) {
        this.image = image;
    }

    @Override
    public void resetLocations() {
    }
}
