// Stand-in for the renderer of the editor SDK: a GL texture. It holds no pixels; handle and timestamp are
// set by its user.
package ly.img.android.opengl.textures;

public class GlTexture {
    public int textureHandle;
    public long timestamp;
    public int boundLocation = -1;

    public int getTextureHandle() {
        return textureHandle;
    }

    public void bindTexture(int location, int textureSlot) {
        boundLocation = location;
    }
}
