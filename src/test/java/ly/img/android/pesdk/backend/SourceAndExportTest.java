/*
 * Tests what happens when an editor source is set, read or exported, using a StateHandler and its
 * state models. A Recorder is registered with an event table built by recorder, so each test can
 * list which named events were raised and how often. The tests check that a new source resets the
 * history, that an unreadable file is marked broken after a background read, and that an export
 * task raises its start event once and delivers its result only on the main looper.
 */
package ly.img.android.pesdk.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.ExportTask;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.EditorActivity;

@RunWith(RobolectricTestRunner.class)
public class SourceAndExportTest {

    private final StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), new SettingsList());

    /** Records the events of its table. */
    static final class Recorder {
        final List<String> events = new ArrayList<>();
    }

    /**
     * Binds each given event name to a call that appends that name to the target Recorder, then
     * registers a new Recorder.
     */
    private static Recorder recorder(StateHandler handler, String... events) {
        TreeMap<String, EventCallRegistry.StateChangeListener> calls = new TreeMap<>();
        for (String event : events) {
            calls.put(event, (reader, target, init) -> ((Recorder) target).events.add(event));
        }
        // The table is registered for the Recorder class as a whole, so each call replaces the
        // table set by an earlier one.
        StateHandler.putCalls(Recorder.class, new SynchronyCalls(calls));
        Recorder recorder = new Recorder();
        handler.registerListener(recorder);
        return recorder;
    }

    @Test
    public void aNewSourceResetsTheHistory() {
        HistoryState history = handler.getStateModel(HistoryState.class);
        // Binding the history creates it afresh once.
        shadowOf(Looper.getMainLooper()).idle();
        // Fills the first history list and position with values that the source change must clear.
        history.historyLists.get(0).add("step");
        history.historyPositions.put(0, 1);
        // The recorder is registered after the history exists, so only HISTORY_CREATED events
        // raised by the source change are counted.
        Recorder recorder = recorder(handler, "HistoryState.HISTORY_CREATED");

        // Setting a source resets the history only once the main looper has run the posted work.
        handler.getStateModel(LoadSettings.class).setSource(Uri.parse("file:///sdcard/a.jpg"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.historyLists.get(0).isEmpty());
        assertEquals(0, (int) history.historyPositions.get(0));
        assertEquals(Collections.singletonList("HistoryState.HISTORY_CREATED"), recorder.events);
    }

    @Test
    public void anUnreadableSourceIsBroken() throws Exception {
        // The source is set before LoadState is bound, so the background read sees this missing
        // file.
        handler.getStateModel(LoadSettings.class).setSource(Uri.fromFile(new File("/nonexistent/a.jpg")));
        Recorder recorder = recorder(handler, "LoadState.SOURCE_INFO");
        // Binding the load state reads the source on a worker.
        LoadState loadState = handler.getStateModel(LoadState.class);
        // Waits up to 100 × 20 ms = 2 s for the worker to raise SOURCE_INFO, and stops as soon as
        // it has.
        for (int i = 0; i < 100 && recorder.events.isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(Collections.singletonList("LoadState.SOURCE_INFO"), recorder.events);
        assertEquals(LoadState.SourceType.BROKEN, loadState.sourceType);
    }

    @Test
    public void exportRendersUntilDoneAndHandsOnTheSource() {
        Uri source = Uri.parse("file:///sdcard/a.jpg");
        handler.getStateModel(LoadSettings.class).setSource(source);
        EditorSaveState saveState = handler.getStateModel(EditorSaveState.class);
        Recorder recorder = recorder(handler, "ProgressState.EXPORT_START");
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).get();
        List<Uri> results = new ArrayList<>();

        for (int run = 0; run < 2; run++) {
            // The flag is set before each run, and run clears it when done.
            saveState.exportRunning = true;
            new ExportTask(saveState, activity, (stateHandler, uri) -> {
                assertSame(handler, stateHandler);
                results.add(uri);
            }).run();
            assertFalse(saveState.exportRunning);
        }
        // Two runs raise EXPORT_START only once.
        assertEquals("EXPORT_START is raised once", Collections.singletonList("ProgressState.EXPORT_START"), recorder.events);
        // The result callback is posted, not called from run, so nothing arrives until the looper
        // runs; then both runs deliver the source URI.
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(source, source), results);
        // After the export the stage rectangle is 1000 wide.
        assertEquals(1000, handler.getStateModel(EditorShowState.class).stageRect.width());
    }
}
