/*
 * Walks the editor backend through one session in a single test. A SettingsList hands a
 * PhotoEditorSaveSettings to a StateHandler, and state models fetched from that handler are then
 * changed while layers and operations registered on it record the events they receive. Work posted
 * to the main looper only runs when the test idles it, so each change with posted effects is
 * followed by an idle. Every section uses the same handler, so order matters: a history step is
 * added before the new source, and exportRunning is set before the export task runs.
 */
package ly.img.android.pesdk;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.layer.TransformUILayer;
import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.EditorSaveState;
import ly.img.android.pesdk.backend.model.state.ExportTask;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.ImageStickerLayerSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.SaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxWatermarkOperation;
import ly.img.android.pesdk.ui.activity.EditorActivity;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;

/**
 * The editor backend as its host uses it: settings handed in through a SettingsList, a StateHandler
 * that dispatches their events to the layers and operations bound to it, the camera's output Uri and
 * an export run. The renderer, the layers and the UI are stand-ins that record what they were asked.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorExample {

    @Test
    public void run() {
        SettingsList settingsList = new SettingsList();
        PhotoEditorSaveSettings saveSettings = new PhotoEditorSaveSettings();
        settingsList.add(saveSettings);
        StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), settingsList);
        // Compares identity, showing that the handler returns the very object added to the list
        // rather than a new one.
        System.out.println("save settings adopted: " + (handler.getStateModel(PhotoEditorSaveSettings.class) == saveSettings)
                + ", jpeg quality " + saveSettings.jpegQuality.getValue(saveSettings, PhotoEditorSaveSettings.delegatedProperties[1]));

        OverlaySettings overlay = handler.getStateModel(OverlaySettings.class);
        OverlayGlLayer overlayLayer = (OverlayGlLayer) overlay.createLayer();
        // The count at bind shows whether binding alone asked for a redraw.
        System.out.println("overlay layer bound, redraws at bind: " + overlayLayer.renderRequests);
        overlay.setBlendMode(BlendMode.MULTIPLY);
        overlay.setOverlayIntensity(1.3f);
        // 1.3 is above 1, so the print shows whether the setter kept the value or bounded it.
        System.out.println("overlay intensity 1.3 -> " + overlay.getOverlayIntensity() + ", redraws now: " + overlayLayer.renderRequests);
        System.out.println("overlay feature licensed: " + overlay.x());

        ColorAdjustmentSettings adjustments = handler.getStateModel(ColorAdjustmentSettings.class);
        RoxAdjustOperation adjust = new RoxAdjustOperation();
        handler.registerListener(adjust);
        // Rendered once before the change, so the dirty flag printed below is read after one
        // render and then the brightness event.
        adjust.render();
        adjustments.setBrightness(0.25f);
        System.out.println("brightness 0.25 -> adjust operation dirty: " + adjust.dirty + ", adjustments licensed: " + adjustments.x());

        TransformUILayer transformLayer = new TransformUILayer();
        handler.registerListener(transformLayer);
        RoxWatermarkOperation watermark = new RoxWatermarkOperation();
        handler.registerListener(watermark);
        // Dispatched by event name only, with no settings change behind them. The idle that
        // follows runs whatever the listeners posted.
        handler.dispatchEvent("TransformSettings.ASPECT");
        handler.dispatchEvent("WatermarkSettings.IMAGE");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("aspect refreshes of the crop layer: " + transformLayer.aspectRefreshes
                + "; watermark image reset: k=" + watermark.k + " l=" + watermark.l + " dirty=" + watermark.dirty);

        Uri source = Uri.parse("file:///sdcard/DCIM/source.jpg");
        HistoryState history = handler.getStateModel(HistoryState.class);
        // A step is added first so the count printed after the new source is set shows whether
        // history was cleared.
        history.historyLists.get(0).add("a step");
        handler.getStateModel(LoadSettings.class).setSource(source);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("new source " + source + " -> history steps: " + history.historyLists.get(0).size());

        // convertFileName is a function object, so it is called with invoke. The output shows how
        // the <yyyyMMdd> placeholder is filled.
        System.out.println("file name <yyyyMMdd>_export -> " + SaveSettings.convertFileName.invoke("<yyyyMMdd>_export"));
        CameraState camera = handler.getStateModel(CameraState.class);
        // Both callbacks are Kotlin function types returning Unit, so the lambdas return
        // Unit.INSTANCE. The second one prints the output Uri.
        camera.prepareOutputUri(Robolectric.buildActivity(android.app.Activity.class).get(),
                () -> Unit.INSTANCE, () -> {
                    System.out.println("camera output (TEMP): " + camera.getOutputUri());
                    return Unit.INSTANCE;
                });

        EditorSaveState saveState = handler.getStateModel(EditorSaveState.class);
        // Set true before the run so the print afterwards shows whether the task cleared it.
        saveState.exportRunning = true;
        // Built but not set up: the activity exists as an object without having gone through
        // onCreate.
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).get();
        new ExportTask(saveState, activity, (stateHandler, uri) -> System.out.println("export done, source: " + uri)).run();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("export running: " + saveState.exportRunning);

        // A sticker option panel bound while attached: it follows the selection and its undo button the history.
        ImageStickerLayerSettings sticker = new ImageStickerLayerSettings();
        // Set before the layer is selected, so the panel built next sees a layer that supports
        // background removal.
        sticker.bgRemovalSupported = true;
        handler.getStateModel(LayerListSettings.class).setSelectedLayer(sticker);
        StickerOptionToolPanel panel = new StickerOptionToolPanel(handler);
        // idleFor advances the clock by 100 ms, so delayed posts from attaching run as well.
        panel.preAttach(activity, new View(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        handler.dispatchEvent("EditorShowState.LAYER_TOUCH_END");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("sticker panel options " + panel.options + ", undo enabled after a touch: " + panel.undoEnabled);
    }
}
