/*
 * Tests the shared behaviour of GL operations and image-filter programs without real rendering. A
 * recording subclass of GlScreenOperation counts initOperation calls and keeps every output frame
 * buffer passed to renderWithOutput, so the tests can watch what execute does: initialise once,
 * flag needsUpdate when the input changes, and choose or resize the output buffer. The last test
 * counts the uniform lookups an ImageFilterProgram makes to show that locations are cached until
 * resetLocations.
 */
package ly.img.android.pesdk.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ly.img.android.opengl.canvas.FragmentShader;
import ly.img.android.opengl.canvas.VertexShader;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.opengl.textures.GlTexture;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.opengl.programs.ImageFilterProgram;
import ly.img.android.pesdk.backend.operator.preview.GlScreenOperation;

@RunWith(RobolectricTestRunner.class)
public class GlOperationTest {

    /** Records how it was initialised and asked to render. */
    static final class Screen extends GlScreenOperation {
        int inits;
        final List<GlFrameBufferTexture> outputs = new ArrayList<>();

        /**
         * Left empty so the operation runs without a state handler.
         */
        @Override
        public void bindStateHandler(StateHandler stateHandler) {
        }

        @Override
        public void initOperation() {
            inits++;
        }

        @Override
        public GlFrameBufferTexture renderWithOutput(GlTexture input, boolean toBuffer, GlFrameBufferTexture output) {
            outputs.add(output);
            return output;
        }
    }

    @Test
    public void executeInitialisesOnceAndNotesNewInput() {
        Screen screen = new Screen();
        screen.width = 64;
        screen.height = 32;
        GlTexture input = new GlTexture();
        input.textureHandle = 3;
        screen.execute(input);
        // Cleared by hand so that the second execute with the same input can show it leaves the
        // flag alone.
        screen.needsUpdate = false;
        screen.execute(input);
        assertEquals(1, screen.inits);
        assertFalse("same input, same time", screen.needsUpdate);

        // A new timestamp on the same texture counts as new input.
        input.timestamp = 5;
        screen.execute(input);
        assertTrue(screen.needsUpdate);
        screen.needsUpdate = false;
        // A different texture handle with an equal timestamp also counts as new input.
        GlTexture other = new GlTexture();
        other.textureHandle = 4;
        other.timestamp = 5;
        screen.execute(other);
        assertTrue(screen.needsUpdate);
    }

    @Test
    public void bufferedOutputGetsAFrameBufferOfTheOperationSize() {
        Screen screen = new Screen();
        screen.width = 64;
        screen.height = 32;
        screen.execute(new GlTexture());
        GlFrameBufferTexture output = screen.outputs.get(0);
        assertEquals(64, output.width);
        assertEquals(32, output.height);

        // In direct-render mode no frame buffer is passed, which the test reads as drawing
        // straight to the screen.
        screen.directRender = true;
        screen.execute(new GlTexture());
        assertNull("direct rendering draws to the screen", screen.outputs.get(1));
        screen.directRender = false;
        screen.width = 128;
        screen.execute(new GlTexture());
        // Changing the width reuses the first buffer object and resizes it to 128 instead of
        // creating a second one.
        assertSame("one buffer, resized", output, screen.outputs.get(2));
        assertEquals(128, output.width);
    }

    @Test
    public void uniformLocationsAreAskedForOnce() {
        // An empty anonymous subclass over empty shaders is enough, because only location lookups
        // are counted.
        ImageFilterProgram program = new ImageFilterProgram(new VertexShader(""), new FragmentShader("")) {
        };
        program.resetLocations();
        GlTexture image = new GlTexture();
        program.bindImageTexture(image);
        program.bindImageTexture(image);
        program.setIntensity(0.5f);
        program.setIntensity(0.7f);
        // Each uniform name is asked for once despite two calls apiece, and the image is bound at
        // the cached image location.
        assertEquals(List.of("u_image", "u_intensity"), program.uniformRequests);
        assertEquals(program.imageLocation, image.boundLocation);

        program.resetLocations();
        program.setIntensity(0.2f);
        // After resetLocations the intensity location is asked for again, making a third request.
        assertEquals(3, program.uniformRequests.size());
    }
}
