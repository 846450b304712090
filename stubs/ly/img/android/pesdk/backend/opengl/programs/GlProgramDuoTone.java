// Stand-in for the renderer of the editor SDK: the program that maps an image to two colours. It draws
// nothing; it keeps what it was given.
package ly.img.android.pesdk.backend.opengl.programs;

import ly.img.android.opengl.canvas.FragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.VertexShader;
import ly.img.android.opengl.textures.GlTexture;

public class GlProgramDuoTone extends GlProgram {
    public boolean used;
    public GlTexture image;
    public float intensity;
    public int lightColor;
    public int darkColor;

    public GlProgramDuoTone() {
        super(new VertexShader(""), new FragmentShader(""));
    }

    public void m(boolean blend) {
        used = true;
    }

    public void setIntensity(float value) {
        intensity = value;
    }

    public void setImage(GlTexture texture) {
        image = texture;
    }

    public void r(int color) {
        darkColor = color;
    }

    public void q(int color) {
        lightColor = color;
    }

    @Override
    public void resetLocations() {
    }
}
