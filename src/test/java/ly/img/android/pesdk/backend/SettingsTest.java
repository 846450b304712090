/*
 * Tests the settings models and what their setters trigger through a StateHandler: dirty render
 * operations, raised event keys, clamped values, parcel round trips and camera output locations.
 * Settings are fetched from the handler with getStateModel, so models and registered listeners
 * share one handler per test. Some tests register their own event table for a marker class with
 * StateHandler.putCalls and record which keys a setter raises. The Kotlin delegated properties of
 * the save and camera settings are reached from Java through getValue and setValue with entries of
 * the delegatedProperties arrays, whose indexes differ between a class and its base.
 */
package ly.img.android.pesdk.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.model.constant.ExportFormat;
import ly.img.android.pesdk.backend.model.constant.OutputMode;
import ly.img.android.pesdk.backend.model.constant.OutputType;
import ly.img.android.pesdk.backend.model.EventCallRegistry;
import ly.img.android.pesdk.backend.model.config.OverlayAsset;
import ly.img.android.pesdk.backend.model.state.CameraSettings;
import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings;
import ly.img.android.pesdk.backend.model.state.SaveSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.operator.rox.RoxAdjustOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxClarityOperation;
import ly.img.android.pesdk.backend.operator.rox.RoxSharpnessOperation;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), new SettingsList());

    @Test
    public void colorAdjustmentMarksThePreviewDirty() {
        ColorAdjustmentSettings settings = handler.getStateModel(ColorAdjustmentSettings.class);
        RoxAdjustOperation operation = new RoxAdjustOperation();
        handler.registerListener(operation);
        // Rendering clears dirty, so the flag checked after the setter comes from the brightness
        // change.
        operation.render();
        assertFalse(operation.dirty);

        settings.setBrightness(0.3f);
        assertTrue(operation.dirty);
        // 0.3 is kept as given, so this value is inside the allowed range.
        assertEquals(0.3f, settings.getBrightness(), 0f);

        RoxClarityOperation clarity = new RoxClarityOperation();
        RoxSharpnessOperation sharpness = new RoxSharpnessOperation();
        handler.registerListener(clarity);
        handler.registerListener(sharpness);
        clarity.render();
        sharpness.render();
        // A clarity change marks the clarity operation dirty but not the sharpness operation, so
        // each operation listens to its own keys.
        settings.setClarity(0.5f);
        assertTrue(clarity.dirty);
        assertFalse(sharpness.dirty);
    }

    /** A target that the test's own table binds. */
    static final class Events {
    }

    @Test
    public void eachAdjustmentRaisesItsOwnKey() throws Exception {
        ColorAdjustmentSettings watched = handler.getStateModel(ColorAdjustmentSettings.class);
        List<String> events = new ArrayList<>();
        // Maps every key to a call that appends the key's name, so events lists the keys in the
        // order they were raised.
        TreeMap<String, EventCallRegistry.StateChangeListener> calls = new TreeMap<>();
        for (String name : new String[] {"Gamma", "Blacks", "Whites", "Shadow", "Clarity", "Exposure", "Contrast",
                "Highlight", "Sharpness", "Saturation", "Brightness", "Temperature", "Preview_Dirty"}) {
            // Locale.ROOT keeps the uppercase keys independent of the default locale;
            // Preview_Dirty becomes PREVIEW_DIRTY.
            String event = "ColorAdjustmentSettings." + name.toUpperCase(Locale.ROOT);
            calls.put(event, (reader, target, init) -> events.add(event));
        }
        // Registers this table for the Events class, so the listener below receives exactly these
        // keys.
        StateHandler.putCalls(Events.class, new SynchronyCalls(calls));
        handler.registerListener(new Events());
        for (String name : new String[] {"Gamma", "Blacks", "Whites", "Shadow", "Clarity", "Exposure", "Contrast",
                "Highlight", "Sharpness", "Saturation", "Brightness", "Temperature"}) {
            events.clear();
            // Each setter is looked up by name with a float parameter and called with 0.75.
            ColorAdjustmentSettings.class.getMethod("set" + name, float.class).invoke(watched, 0.75f);
            // Every setter raises its own key first and then PREVIEW_DIRTY, in that order.
            assertEquals(List.of("ColorAdjustmentSettings." + name.toUpperCase(Locale.ROOT),
                    ColorAdjustmentSettings.PREVIEW_DIRTY), events);
        }
    }

    @Test
    public void overlayIntensityIsClamped() {
        OverlaySettings settings = handler.getStateModel(OverlaySettings.class);
        OverlayGlLayer layer = (OverlayGlLayer) settings.createLayer();
        int renders = layer.renderRequests;
        // 1.3 is clamped to 1, and the change asks the layer for one more render.
        settings.setOverlayIntensity(1.3f);
        assertEquals(1f, settings.getOverlayIntensity(), 0f);
        assertEquals(renders + 1, layer.renderRequests);
        // Values below zero clamp to 0, and changing the intensity leaves the overlay asset at
        // NONE.
        settings.setOverlayIntensity(-0.2f);
        assertEquals(0f, settings.getOverlayIntensity(), 0f);
        assertEquals(OverlayAsset.NONE, settings.getOverlayAsset());
    }

    @Test
    public void noFeatureWithoutALicence() {
        // With an empty settings list both models are expected to answer false.
        assertFalse(handler.getStateModel(ColorAdjustmentSettings.class).x());
        assertFalse(handler.getStateModel(OverlaySettings.class).x());
    }

    @Test
    public void saveSettingsTravelInAParcel() {
        PhotoEditorSaveSettings settings = new PhotoEditorSaveSettings();
        // Defaults: export always, automatic format, temporary output and JPEG quality 80.
        assertEquals(OutputMode.EXPORT_ALWAYS, settings.outputMode.getValue(settings, SaveSettings.delegatedProperties[3]));
        assertEquals(ExportFormat.AUTO, settings.exportFormat.getValue(settings, SaveSettings.delegatedProperties[4]));
        assertEquals(OutputType.TEMP, settings.outputTypeValue.getValue(settings, SaveSettings.delegatedProperties[5]));
        assertEquals(80, (int) settings.jpegQuality.getValue(settings, PhotoEditorSaveSettings.delegatedProperties[1]));
        settings.jpegQuality.setValue(settings, PhotoEditorSaveSettings.delegatedProperties[1], 95);
        settings.outputName.setValue(settings, SaveSettings.delegatedProperties[1], "export");

        // The parcel is rewound to position 0 after writing, so the creator reads from the first
        // field; without it the read would start at the end.
        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PhotoEditorSaveSettings copy = PhotoEditorSaveSettings.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(95, (int) copy.jpegQuality.getValue(copy, PhotoEditorSaveSettings.delegatedProperties[1]));
        assertEquals("export", copy.outputName.getValue(copy, SaveSettings.delegatedProperties[1]));
        // The output URI was never set and stays null after the round trip.
        assertNull(copy.outputUri.getValue(copy, SaveSettings.delegatedProperties[2]));
        assertEquals(settings.exifMode.getValue(settings, PhotoEditorSaveSettings.delegatedProperties[0]),
                copy.exifMode.getValue(copy, PhotoEditorSaveSettings.delegatedProperties[0]));
    }

    @Test
    public void cameraOutputGoesToATempFile() {
        CameraState state = handler.getStateModel(CameraState.class);
        // A plain Activity leaves the default output type, which ends in a temporary file: only
        // the second callback runs.
        boolean[] result = prepare(state, Robolectric.buildActivity(Activity.class).get());
        assertFalse(result[0]);
        assertTrue(result[1]);
        Uri uri = state.getOutputUri();
        assertEquals("file", uri.getScheme());
    }

    /**
     * Passes two Kotlin no-argument callbacks that return Unit.INSTANCE, as Java callers must, and
     * reports which of them ran.
     */
    private boolean[] prepare(CameraState state, Activity activity) {
        boolean[] result = new boolean[2];
        state.prepareOutputUri(activity, () -> {
            result[0] = true;
            return Unit.INSTANCE;
        }, () -> {
            result[1] = true;
            return Unit.INSTANCE;
        });
        return result;
    }

    @Test
    public void cameraOutputToTheUsersUriOrTheGallery() {
        CameraState state = handler.getStateModel(CameraState.class);
        CameraSettings settings = handler.getStateModel(CameraSettings.class);
        Uri target = Uri.parse("content://host/picture");
        // Index 5 is the output URI and index 6 the output type of CameraSettings.
        settings.outputUri.setValue(settings, CameraSettings.delegatedProperties[5], target);
        settings.outputType.setValue(settings, CameraSettings.delegatedProperties[6], OutputType.USER_URI);
        Activity activity = Robolectric.buildActivity(ImgLyActivity.class).get();
        assertTrue(prepare(state, activity)[1]);
        // With USER_URI the given content URI is used unchanged.
        assertEquals(target, state.getOutputUri());

        // The <yyyy> placeholder in the name is replaced by the current year when the gallery
        // entry is made.
        settings.outputName.setValue(settings, CameraSettings.delegatedProperties[4], "pic_<yyyy>");
        settings.outputType.setValue(settings, CameraSettings.delegatedProperties[6], OutputType.GALLERY_URI);
        assertTrue(prepare(state, activity)[1]);
        assertEquals("content", state.getOutputUri().getScheme());
        String year = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        // Robolectric's content resolver shadow records the insert, whose display name shows the
        // filled-in name.
        assertEquals("pic_" + year, shadowOf(activity.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }
}
