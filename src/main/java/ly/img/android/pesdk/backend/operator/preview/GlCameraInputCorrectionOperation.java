/*
 * Renders the camera texture into a frame buffer the size of the camera preview, drawing it
 * through a centered quad that keeps the preview's proportions. The texture coordinates are
 * rotated by the camera rotation and flipped vertically for cameras that are not front facing.
 * applyOperation rebuilds both quads only when the operation size, preview aspect, rotation or
 * facing changes, then draws twice with the same program and source. The first draw goes into
 * inputFrameBuffer through the fitted quad and is returned; the second goes through a full quad
 * into a small square outputFrameBuffer that is handed to RoxLoadOperation. initOperation must run
 * first, since it fetches the shared camera and creates the shapes, program and both buffers.
 */
package ly.img.android.pesdk.backend.operator.preview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.opengl.GLES20;

import androidx.annotation.Nullable;

import ly.img.android.SdkContext;
import ly.img.android.acs.Camera;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.acs.opengl.textures.GlCameraTexture;
import ly.img.android.opengl.canvas.GlQuadShape;
import ly.img.android.opengl.programs.GlCameraProgram;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.chunk.NormalizedRect;
import ly.img.android.pesdk.backend.model.chunk.PooledRect;
import ly.img.android.pesdk.backend.model.chunk.RectRecycler;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation;

public class GlCameraInputCorrectionOperation extends GlOperation {

  /**
   * Reset source for texCoords before each rebuild; pairs are (x, y) in the same strip order as
   * vertexCoords.
   */
  public final static float[] DEFAULT_TEXTURE_COORDS = {
      0, 0,
      0, 1,
      1, 0,
      1, 1,
  };
  /**
   * Clip-space quad for the fitted draw, overwritten with the mapped crop rectangle on every
   * rebuild.
   */
  public final float[] vertexCoords = {
      -1, 1,
      -1, -1,
      1, 1,
      1, -1,
  };
  public final float[] texCoords = {
      0, 0,
      0, 1,
      1, 0,
      1, 1,
  };
  public final Matrix transformMatrix = new Matrix();
  public GlQuadShape canvas;
  public GlQuadShape fullCanvas;
  public GlCameraProgram cameraProgram;
  public GlFrameBufferTexture inputFrameBuffer;
  public GlFrameBufferTexture outputFrameBuffer;
  public Camera camera;
  public int lastRotation = -1;
  public float lastAspect = -1;
  public boolean lastFrontFacing = false;
  /**
   * lastWidth and lastHeight start at -1, which no real operation size matches, so the first call
   * rebuilds the geometry.
   */
  public int lastWidth = -1;
  public int lastHeight = -1;
  /**
   * Scale the preview size before fitting; both are 1 here, so the preview's own proportions are
   * fitted.
   */
  public final float cropScaleX;
  public final float cropScaleY;
  /**
   * Applied to the operation width and height to form the box the preview is fitted into; the crop
   * is later normalized against that box, so only its proportions matter and equal ratios cancel
   * out.
   */
  public final float maxWidthRatio;
  public final float maxHeightRatio;

  public GlCameraInputCorrectionOperation() {
    cropScaleX = 1;
    cropScaleY = 1;
    maxWidthRatio = .8f;
    maxHeightRatio = .8f;
  }

  @Override
  public final void bindStateHandler(StateHandler stateHandler) {

  }

  @Nullable
  @Override
  public final GlTexture applyOperation(GlTexture src) {
    // Takes the PreviewSize reference while holding the camera's monitor; width and height are
    // then read from that one object.
    Camera currentCamera = camera;
    Camera.PreviewSize cameraOutput;
    synchronized (currentCamera) {
      cameraOutput = currentCamera.previewSize;
    }
    int currentWidth = cameraOutput.width;
    int currentHeight = cameraOutput.height;
    // Resized on every call, so the returned buffer follows the preview size rather than the
    // operation size.
    inputFrameBuffer.resize(currentWidth, currentHeight);
    inputFrameBuffer.bindFramebuffer();

    // A camera source switches the program to external-texture mode; other sources leave that
    // setting as it is.
    if (src instanceof GlCameraTexture) {
      cameraProgram.setExternalTexture(true);
    }

    int rotation = camera.rotation;
    float aspect = (float) currentWidth / (float) currentHeight;
    boolean isFrontFacing = camera.facing == CameraFacing.FRONT;

    // Geometry is rebuilt only when the operation size, aspect, rotation or facing changes;
    // otherwise the quads from the last change are reused.
    if (lastAspect != aspect || lastRotation != rotation || lastFrontFacing != isFrontFacing
        || lastWidth != width || lastHeight != height) {
      lastWidth = width;
      lastHeight = height;
      lastFrontFacing = isFrontFacing;
      lastAspect = aspect;
      lastRotation = rotation;

      // Copying the defaults first makes the rotation and flip act on fresh values instead of
      // stacking on the previous rebuild's result.
      System.arraycopy(DEFAULT_TEXTURE_COORDS, 0, texCoords, 0, 8);
      Matrix graphMatrix = transformMatrix;
      graphMatrix.reset();
      // Rotates by the degree value around the texture center: for 90, (0,0) becomes (1,0), and
      // the y mirror about 0.5 for a back camera then turns it into (1,1).
      graphMatrix.postRotate(rotation, .5f, .5f);
      graphMatrix.postScale(1, isFrontFacing ? 1 : -1, .5f, .5f);
      graphMatrix.mapPoints(texCoords);

      // Calculate correctly fitting crop
      float cropWidth = currentWidth * cropScaleX;
      float cropHeight = currentHeight * cropScaleY;
      float maxCropWidth = width * maxWidthRatio;
      float maxCropHeight = height * maxHeightRatio;
      NormalizedRect textureCrop;
      // A zero side would divide by zero in the fit, so the crop falls back to the whole unit
      // square with aspect 1.
      if (cropWidth == 0 || cropHeight == 0 || maxCropWidth == 0 || maxCropHeight == 0) {
        textureCrop = new NormalizedRect(0, 0, 1, 1, 1);
      } else {
        double fitWidth = cropWidth;
        double fitHeight = cropHeight;
        double maxWidth = maxCropWidth;
        double maxHeight = maxCropHeight;
        // Aspect fit where the smaller ratio picks the side that fills the box: a 1280x720 preview
        // in a 1000x1000 operation gives an 800x800 box, ratioX 0.625 and ratioY about 1.11, so
        // width becomes 800 and height 720*800/1280 = 450.
        double ratioX = maxWidth / fitWidth;
        double ratioY = maxHeight / fitHeight;
        if (fitWidth != 0 || fitHeight != 0) {
          if (ratioX <= ratioY) {
            fitHeight = fitHeight * maxWidth / fitWidth;
            fitWidth = maxWidth;
          } else {
            fitWidth = fitWidth * maxHeight / fitHeight;
            fitHeight = maxHeight;
          }
        }

        double diffX, diffY;

        // The side that fills the box gets no offset and the slack on the other side is split
        // evenly; in the example diffY = (800-450)/2 = 175.
        if (fitWidth == maxWidth) {
          diffY = maxHeight - fitHeight;
          diffX = 0;
          diffY /= 2.0;
        } else if (fitHeight == maxHeight) {
          diffX = maxWidth - fitWidth;
          diffY = 0;
          diffX /= 2.0;
        } else {
          diffX = maxWidth - fitWidth;
          diffY = maxHeight - fitHeight;
          diffX /= 2.0;
          diffY /= 2.0;
        }

        // Normalized to the box, the example yields left 0, top 0.21875, right 1, bottom 0.78125
        // and aspect 1.
        textureCrop = new NormalizedRect(
            diffX / maxWidth,
            diffY / maxHeight,
            (diffX + fitWidth) / maxWidth,
            (diffY + fitHeight) / maxHeight,
            maxWidth / maxHeight
        );
      }

      // Both pooled rectangles go back to their pools once their values are copied out, so neither
      // may be read after its recycle call.
      Rect screenQuad = RectRecycler.obtain(-1, -1, 1, 1);
      textureCrop.setReference(screenQuad);
      PooledRect intersect = PooledRect.obtain(
          textureCrop.mapX(textureCrop.left),
          textureCrop.mapY(textureCrop.top),
          textureCrop.mapX(textureCrop.right),
          textureCrop.mapY(textureCrop.bottom)
      );
      RectRecycler.recycle(screenQuad);

      // Corners are written left column first, bottom then top, matching the texCoords order so
      // each vertex keeps its texture corner.
      vertexCoords[0] = intersect.left;
      vertexCoords[1] = intersect.bottom;
      vertexCoords[2] = intersect.left;
      vertexCoords[3] = intersect.top;
      vertexCoords[4] = intersect.right;
      vertexCoords[5] = intersect.bottom;
      vertexCoords[6] = intersect.right;
      vertexCoords[7] = intersect.top;

      intersect.recycle();
      canvas.updateShape(vertexCoords, texCoords);
      // Shares the rotated texCoords but spans the whole target, giving an uncropped copy.
      fullCanvas.updateShape(GlQuadShape.FULL_QUAD_VERTICES, texCoords);
    }

    canvas.enable(cameraProgram);
    cameraProgram.setImage(src);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    canvas.disable();

    inputFrameBuffer.unbindFramebuffer();

    // Second pass: same program and source, full quad, into the small square buffer from
    // initOperation.
    outputFrameBuffer.bindFramebuffer();
    fullCanvas.enable(cameraProgram);
    cameraProgram.setImage(src);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    fullCanvas.disable();
    outputFrameBuffer.unbindFramebuffer();
    // Hand the small full frame copy over to the load operation
    // Published through RoxLoadOperation's static delegate; every frame replaces the previous
    // value.
    RoxLoadOperation.previewTextureDelegate.setValue(RoxLoadOperation.Companion, RoxLoadOperation.Companion.delegatedProperties[0], outputFrameBuffer);


    return inputFrameBuffer;
  }

  @Override
  public final void initOperation() {
    Context context = SdkContext.getAppContext();
    Camera sharedCamera;
    synchronized (Camera.class) {
      sharedCamera = Camera.Companion.getInstance(context);
    }
    camera = sharedCamera;
    canvas = new GlQuadShape(GlQuadShape.DEFAULT_QUAD_VERTICES, false);
    cameraProgram = new GlCameraProgram();
    fullCanvas = new GlQuadShape(GlQuadShape.DEFAULT_QUAD_VERTICES, false);

    // Made at the operation size here but resized to the preview size in every applyOperation
    // call.
    inputFrameBuffer = new GlFrameBufferTexture(width, height);
    inputFrameBuffer.setTextureParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
    // Side length is 72 times the display density: density 2.0 gives a 144x144 buffer, density
    // 2.625 gives 189x189.
    float scale = SdkContext.getAppResources().getDisplayMetrics().density * 72;
    outputFrameBuffer = new GlFrameBufferTexture(
        Math.round(scale),
        Math.round(scale)
    );
    outputFrameBuffer.setTextureParameters(GLES20.GL_LINEAR, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
  }
}
