/*
 * Checks how the camera-input correction operation fits a camera preview into its own output area.
 * The helper sets up the shared camera singleton, runs the operation on a blank texture and
 * returns the vertex coordinates it computed, after checking that the output frame buffer was set
 * up and published to RoxLoadOperation's preview texture delegate. The two tests compare those
 * coordinates for a normal preview and for a preview of width zero.
 */
package ly.img.android.pesdk.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.img.android.acs.Camera;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.operator.preview.GlCameraInputCorrectionOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxLoadOperation;

@RunWith(RobolectricTestRunner.class)
public class GlCameraInputCorrectionOperationTest {

    private static float[] correct(int previewWidth, int previewHeight) {
        // The camera is a process-wide instance, so every field the operation reads is set afresh
        // on each call.
        Camera camera = Camera.Companion.getInstance(RuntimeEnvironment.getApplication());
        camera.previewSize = new Camera.PreviewSize(previewWidth, previewHeight);
        camera.rotation = 90;
        camera.facing = CameraFacing.BACK;
        GlCameraInputCorrectionOperation operation = new GlCameraInputCorrectionOperation();
        operation.width = 1000;
        operation.height = 1000;
        operation.execute(new GlTexture());
        assertNotNull("the small frame is set up", operation.outputFrameBuffer.textureParameters);
        assertSame(operation.outputFrameBuffer, RoxLoadOperation.previewTextureDelegate.getValue());
        return operation.vertexCoords;
    }

    @Test
    public void previewIsFittedIntoTheOperation() {
        // In the square 1000-by-1000 operation x spans the full -1 to 1, while y is cut to 720 /
        // 1280 = 0.5625 each way to keep the preview's aspect.
        assertArrayEquals(new float[] {-1, 0.5625f, -1, -0.5625f, 1, 0.5625f, 1, -0.5625f}, correct(1280, 720), 1e-6f);
    }

    @Test
    public void aPreviewWithoutWidthFillsTheQuad() {
        // With zero width the aspect cannot be taken, and the coordinates fall back to the full
        // quad from -1 to 1 on both axes.
        assertArrayEquals(new float[] {-1, 1, -1, -1, 1, 1, 1, -1}, correct(0, 720), 1e-6f);
    }
}
