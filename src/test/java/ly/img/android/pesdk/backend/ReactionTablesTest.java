/*
 * Tests that layers and render operations react to the events dispatched through a StateHandler.
 * Objects are registered as listeners, events are raised by name with dispatchEvent, and the tests
 * read the counters and fields the listeners change. Some reactions run at once inside
 * dispatchEvent and others are posted to the main looper, so the tests run idle() between steps to
 * tell the two apart. The last test shows TransformationUpdater storing an animated Transformation
 * in EditorShowState and the resulting event reaching a layer.
 */
package ly.img.android.pesdk.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.img.android.pesdk.backend.layer.FocusUILayer;
import ly.img.android.pesdk.backend.layer.PaintGlLayer;
import ly.img.android.pesdk.backend.layer.StickerGlLayer;
import ly.img.android.pesdk.backend.layer.TextGlLayer;
import ly.img.android.pesdk.backend.model.chunk.Transformation;
import ly.img.android.pesdk.backend.model.state.BrushSettings;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.backend.model.state.TransformationUpdater;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.preview.GlFilterOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxCropMaskOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxScreenOperation;

@RunWith(RobolectricTestRunner.class)
public class ReactionTablesTest {

    /**
     * A fresh handler per test instance, backed by the Robolectric application and an empty
     * settings list.
     */
    private final StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), new SettingsList());

    /**
     * Runs every task posted to the main looper, which is where the posted reactions take place.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void layersReactToTheirEvents() {
        FocusSettings focusSettings = handler.getStateModel(FocusSettings.class);
        FocusUILayer focus = new FocusUILayer(focusSettings);
        BrushSettings brushSettings = handler.getStateModel(BrushSettings.class);
        PaintGlLayer paint = new PaintGlLayer(brushSettings);
        TextGlLayer text = new TextGlLayer();
        StickerGlLayer sticker = new StickerGlLayer();
        for (Object layer : new Object[] {focus, paint, text, sticker}) {
            handler.registerListener(layer);
        }
        // Registration posts an initial call, so the counters are read or zeroed only after
        // idling, to keep the init work out of the later checks.
        idle();
        assertEquals(1, sticker.showStateChanges);
        focus.gradientUpdates = 0;
        focus.invalidations = 0;

        // The mode is set first so that the intensity event finds a mode that needs a gradient:
        // one gradient update and two invalidations once the looper has run.
        focusSettings.setMode(FocusSettings.MODE.RADIAL);
        handler.dispatchEvent("FocusSettings.INTENSITY");
        idle();
        assertEquals("a focus mode updates the gradient", 1, focus.gradientUpdates);
        assertEquals(2, focus.invalidations);

        brushSettings.getBrushState().active = true;
        handler.dispatchEvent("EditorShowState.CANCELED_LAYER_EVENT");
        // The brush state is applied inside dispatchEvent, before any idle.
        assertSame(brushSettings.getBrushState(), paint.appliedBrushState);
        handler.dispatchEvent("LoadState.SOURCE_INFO");
        assertTrue(paint.needsReload);

        EditorShowState showState = handler.getStateModel(EditorShowState.class);
        handler.dispatchEvent("TransformSettings.HORIZONTAL_FLIP");
        handler.dispatchEvent("EditorShowState.TRANSFORMATION");
        // The text layer takes the show state at once, while paint and sticker see it only after
        // the looper runs below.
        assertSame("a flipped text is laid out at once", showState, text.showState);
        idle();
        assertSame(showState, paint.showState);
        assertEquals(2, sticker.showStateChanges);
    }

    @Test
    public void operationsBecomeDirtyOnTheirEvents() {
        RoxCropMaskOperation cropMask = new RoxCropMaskOperation();
        GlFilterOperation filter = new GlFilterOperation();
        RoxScreenOperation screen = new RoxScreenOperation();
        handler.registerListener(cropMask);
        handler.registerListener(filter);
        handler.registerListener(screen);
        // Rendering clears dirty on these operations, and filter is cleared by hand, so every
        // dirty flag checked afterwards was set by the events.
        cropMask.render();
        screen.render();
        filter.dirty = false;

        handler.dispatchEvent("ProgressState.EXPORT_START");
        handler.dispatchEvent("FilterSettings.INTENSITY");
        assertTrue(cropMask.dirty);
        assertTrue(filter.dirty);
        // The screen operation ignores the export and filter events and is marked dirty only by
        // PREVIEW_DIRTY.
        assertFalse(screen.dirty);
        handler.dispatchEvent("EditorShowState.PREVIEW_DIRTY");
        assertTrue(screen.dirty);
    }

    @Test
    public void theTransformationUpdaterRaisesItsEvent() {
        EditorShowState showState = handler.getStateModel(EditorShowState.class);
        FocusUILayer focus = new FocusUILayer(handler.getStateModel(FocusSettings.class));
        handler.registerListener(focus);
        // Cleared so the last assertion proves the update delivered the show state again.
        focus.showState = null;
        Transformation transformation = new Transformation();
        // The evaluator always returns the end value, so at fraction 1 the animated value is the
        // same Transformation object.
        ValueAnimator animator = ValueAnimator.ofObject((fraction, start, end) -> end, transformation, transformation);
        animator.setCurrentFraction(1f);

        // No idle follows, so the update stores the transformation and the focus layer receives
        // the show state within this call.
        new TransformationUpdater(showState).onAnimationUpdate(animator);
        assertSame(transformation, showState.transformation);
        assertSame(showState, focus.showState);
    }
}
