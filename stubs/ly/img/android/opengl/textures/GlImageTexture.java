// Stand-in for the renderer of the editor SDK: a texture loaded from a bitmap. It uploads nothing; it
// keeps the bitmap.
package ly.img.android.opengl.textures;

import android.graphics.Bitmap;

public class GlImageTexture extends GlTexture {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
