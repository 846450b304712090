// Stand-in for the renderer of the editor SDK: the texture the camera preview is drawn into.
package ly.img.android.acs.opengl.textures;

import ly.img.android.opengl.textures.GlTexture;

public class GlCameraTexture extends GlTexture {
}
