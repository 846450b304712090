/*
 * Chooses between drawing straight to the current target and drawing into an owned frame buffer
 * sized to the operation, then leaves the drawing itself to renderWithOutput.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.opengl.GLES20;

import androidx.annotation.Nullable;

import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;

public abstract class GlScreenOperation extends GlOperation {
  /**
   * When true, renderWithOutput gets renderToBuffer false and a null buffer, and outputBuffer is
   * neither made nor resized.
   */
  public boolean directRender;
  public GlFrameBufferTexture outputBuffer;

  public abstract @Nullable GlFrameBufferTexture renderWithOutput(
      GlTexture inputTexture,
      boolean renderToBuffer,
      GlFrameBufferTexture outputBuffer
  );

  @Override
  public final @Nullable GlTexture applyOperation(GlTexture src) {
    if (directRender) {
      return renderWithOutput(src, false, null);
    } else {
      // The buffer is made on the first buffered call, kept in outputBuffer and resized to the
      // operation size on each call.
      if (outputBuffer == null) {
        outputBuffer = new GlFrameBufferTexture(width, height);
        outputBuffer.setTextureParameters(GLES20.GL_NEAREST, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
      }
      outputBuffer.resize(width, height);
      return renderWithOutput(src, true, outputBuffer);
    }
  }

}
