// Stand-in for the renderer of the editor SDK: the program that applies a 3D lookup table. It draws
// nothing; it keeps what it was given.
package ly.img.android.pesdk.backend.opengl.programs;

import ly.img.android.opengl.canvas.FragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.VertexShader;
import ly.img.android.opengl.textures.GlTexture;

public class GlProgram3DLut extends GlProgram {
    public boolean used;
    public GlTexture lut;
    public GlTexture image;
    public int tilesX;
    public int tilesY;
    public int tileSize;
    public float intensity;

    public GlProgram3DLut() {
        super(new VertexShader(""), new FragmentShader(""));
    }

    public void m(boolean blend) {
        used = true;
    }

    public void setLutTexture(GlTexture texture) {
        lut = texture;
    }

    public void setTilesX(int value) {
        tilesX = value;
    }

    public void setTilesY(int value) {
        tilesY = value;
    }

    public void setIntensity(float value) {
        intensity = value;
    }

    public void setTileSize(int value) {
        tileSize = value;
    }

    public void setImage(GlTexture texture) {
        image = texture;
    }

    @Override
    public void resetLocations() {
    }
}
