// Stand-in for the renderer of the editor SDK: a texture that is rendered into. It holds no pixels; it
// records its size, its texture parameters and whether it is bound.
package ly.img.android.opengl.textures;

public class GlFrameBufferTexture extends GlTexture {
    public int width;
    public int height;
    public int[] textureParameters;
    public boolean bound;

    public GlFrameBufferTexture(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setTextureParameters(int minFilter, int magFilter, int wrapS, int wrapT) {
        textureParameters = new int[] {minFilter, magFilter, wrapS, wrapT};
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void bindFramebuffer() {
        bound = true;
    }

    public void unbindFramebuffer() {
        bound = false;
    }
}
