/*
 * Base GL program for image filters that caches uniform locations lazily. Each setter looks up its
 * uniform by name the first time it is used after resetLocations. It then binds the image texture
 * to texture unit 0 or uploads the intensity as a float.
 */
package ly.img.android.pesdk.backend.opengl.programs;

import android.opengl.GLES20;

import ly.img.android.opengl.canvas.FragmentShader;
import ly.img.android.opengl.canvas.GlProgram;
import ly.img.android.opengl.canvas.VertexShader;
import ly.img.android.opengl.textures.GlTexture;

public abstract class ImageFilterProgram extends GlProgram {

    public int imageLocation;
    public int intensityLocation;
    public int spareLocation1;
    public int spareLocation2;


    public ImageFilterProgram(VertexShader vertexShader, FragmentShader fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    ///// reset location cache /////////////////

    @Override
    public final void resetLocations() {
        // The value -1 marks a location as not yet looked up, so the next setter call queries the
        // program again instead of using a stale location.
        imageLocation = -1;
        intensityLocation = -1;
        spareLocation1 = -1;
        spareLocation2 = -1;
    }

    public final void bindImageTexture(GlTexture texture) {
        if (imageLocation == -1) {
            imageLocation = getUniformLocation("u_image");
        }
        texture.bindTexture(imageLocation, GLES20.GL_TEXTURE0);
    }

    public final void setIntensity(float intensity) {
        if (intensityLocation == -1) {
            intensityLocation = getUniformLocation("u_intensity");
        }
        GLES20.glUniform1f(intensityLocation, intensity);
    }
}
