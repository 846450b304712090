/*
 * Tests how a StateHandler delivers events to its listeners: at once, through the main looper, on
 * a worker thread, or as delayed calls that merge. Settings changes reach layers and operations by
 * named event keys, and an unchanged value raises no event. The last test registers its own table
 * with StateHandler.putCalls, where each handled event asks the reader for a delayed call, and
 * checks that two requests made before the delay ends produce one run that sees both events.
 */
package ly.img.android.pesdk.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.layer.TransformUILayer;
import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.RoxVideoCompositionOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxWatermarkOperation;

@RunWith(RobolectricTestRunner.class)
public class StateHandlerTest {

    private final StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), new SettingsList());

    @Test
    public void overlaySettingChangeReachesItsLayer() {
        OverlaySettings settings = handler.getStateModel(OverlaySettings.class);
        OverlayGlLayer layer = (OverlayGlLayer) settings.createLayer();
        // The init call sees every key of the registry: one redraw for the blend mode or intensity
        // group, one for the backdrop group.
        assertEquals(2, layer.renderRequests);
        // Creating the layer does not load its image.
        assertFalse(layer.imageLoaded);

        settings.setBlendMode(BlendMode.MULTIPLY);
        // A new blend mode raises one event and one more render request.
        assertEquals(3, layer.renderRequests);
        // Setting the same mode again changes nothing, so no event is raised.
        settings.setBlendMode(BlendMode.MULTIPLY);
        assertEquals("an unchanged value raises no event", 3, layer.renderRequests);
    }

    @Test
    public void mainThreadCallsRunWhenTheLooperIdles() {
        TransformUILayer layer = new TransformUILayer();
        handler.registerListener(layer);
        shadowOf(Looper.getMainLooper()).idle();
        // The init call posts the same refresh once.
        assertEquals(Collections.singletonList(true), layer.aspectRefreshes);
        layer.aspectRefreshes.clear();
        layer.invalidations = 0;

        handler.dispatchEvent("TransformSettings.ASPECT");
        // The aspect refresh is posted to the main looper, so nothing happens inside
        // dispatchEvent.
        assertTrue(layer.aspectRefreshes.isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(true), layer.aspectRefreshes);
        assertEquals(1, layer.invalidations);

        // With this flag set the next refresh runs with false and clears the flag.
        layer.ignoreNextChange = true;
        handler.dispatchEvent("TransformSettings.ASPECT");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, layer.aspectRefreshes.get(1));
        assertFalse(layer.ignoreNextChange);
    }

    @Test
    public void watermarkImageResetsTheOperation() {
        RoxWatermarkOperation operation = new RoxWatermarkOperation();
        // Cleared so the assertion below shows the IMAGE event set it.
        operation.dirty = false;
        handler.registerListener(operation);
        handler.dispatchEvent("WatermarkSettings.IMAGE");
        assertNull(operation.k);
        assertFalse(operation.g_3);
        assertTrue(operation.l);
        assertTrue(operation.dirty);
    }

    @Test
    public void workerCallsReachTheirTarget() throws InterruptedException {
        RoxVideoCompositionOperation operation = new RoxVideoCompositionOperation();
        // Set by hand because the worker call reaches the handler through this field.
        operation.stateHandler = handler;
        handler.registerListener(operation);
        handler.dispatchEvent("VideoCompositionSettings.VIDEO_LIST_CHANGED");
        // Polls up to 2 s for the worker thread to set lastLoop.
        for (int i = 0; i < 100 && operation.lastLoop == null; i++) {
            Thread.sleep(20);
        }
        assertEquals(Boolean.TRUE, operation.lastLoop);
    }

    /** A target of a table that a caller adds; its call asks for a delayed call of its own. */
    static final class Target {
        final List<List<String>> delayedRuns = new ArrayList<>();
    }

    @Test
    public void addedTableAndDelayedCallsThatMerge() {
        // The delayed call records which of the two events the reader holds when it finally runs.
        EventCallRegistry.StateChangeListener delayed = (reader, target, init) -> {
            List<String> seen = new ArrayList<>();
            for (String event : new String[] {"A.ONE", "A.TWO"}) {
                if (reader.hasEvent(event)) {
                    seen.add(event);
                }
            }
            ((Target) target).delayedRuns.add(seen);
        };
        TreeMap<String, EventCallRegistry.StateChangeListener> calls = new TreeMap<>();
        // Both events ask for the same delayed call on the same target, 30 ms out.
        EventCallRegistry.StateChangeListener ask = (reader, target, init) -> reader.callDelayed(30, target, delayed);
        calls.put("A.ONE", ask);
        calls.put("A.TWO", ask);
        StateHandler.putCalls(Target.class, new SynchronyCalls(calls));
        Target target = new Target();
        handler.registerListener(target);
        handler.dispatchEvent("A.ONE");
        handler.dispatchEvent("A.TWO");
        // Advancing 31 ms passes the 30 ms delay; the single recorded run holding both events
        // shows the two requests merged into one call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(31));
        assertEquals(Collections.singletonList(List.of("A.ONE", "A.TWO")), target.delayedRuns);
    }
}
