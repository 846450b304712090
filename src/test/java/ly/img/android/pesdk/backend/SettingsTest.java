package ly.img.android.pesdk.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Parcel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final StateHandler handler = new StateHandler(RuntimeEnvironment.getApplication(), new SettingsList());

    @Test
    public void colorAdjustmentMarksThePreviewDirty() {
        ColorAdjustmentSettings settings = handler.getStateModel(ColorAdjustmentSettings.class);
        RoxAdjustOperation operation = new RoxAdjustOperation();
        handler.registerListener(operation);
        operation.render();
        assertFalse(operation.dirty);

        settings.setBrightness(0.3f);
        assertTrue(operation.dirty);
        assertEquals(0.3f, settings.getBrightness(), 0f);

        RoxClarityOperation clarity = new RoxClarityOperation();
        RoxSharpnessOperation sharpness = new RoxSharpnessOperation();
        handler.registerListener(clarity);
        handler.registerListener(sharpness);
        clarity.render();
        sharpness.render();
        settings.setClarity(0.5f);
        assertTrue(clarity.dirty);
        assertFalse(sharpness.dirty);
    }

    @Test
    public void overlayIntensityIsClamped() {
        OverlaySettings settings = handler.getStateModel(OverlaySettings.class);
        OverlayGlLayer layer = (OverlayGlLayer) settings.A();
        int renders = layer.renderRequests;
        settings.setOverlayIntensity(1.3f);
        assertEquals(1f, settings.getOverlayIntensity(), 0f);
        assertEquals(renders + 1, layer.renderRequests);
        settings.setOverlayIntensity(-0.2f);
        assertEquals(0f, settings.getOverlayIntensity(), 0f);
    }

    @Test
    public void noFeatureWithoutALicence() {
        assertFalse(handler.getStateModel(ColorAdjustmentSettings.class).x());
        assertFalse(handler.getStateModel(OverlaySettings.class).x());
    }

    @Test
    public void saveSettingsTravelInAParcel() {
        PhotoEditorSaveSettings settings = new PhotoEditorSaveSettings();
        assertEquals(OutputMode.EXPORT_ALWAYS, settings.outputMode.getValue(settings, SaveSettings.delegatedProperties[3]));
        assertEquals(ExportFormat.AUTO, settings.exportFormat.getValue(settings, SaveSettings.delegatedProperties[4]));
        assertEquals(OutputType.TEMP, settings.outputTypeValue.getValue(settings, SaveSettings.delegatedProperties[5]));
        assertEquals(80, (int) settings.jpegQuality.getValue(settings, PhotoEditorSaveSettings.delegatedProperties[1]));
        settings.jpegQuality.setValue(settings, PhotoEditorSaveSettings.delegatedProperties[1], 95);
        settings.outputName.setValue(settings, SaveSettings.delegatedProperties[1], "export");

        Parcel parcel = Parcel.obtain();
        settings.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        PhotoEditorSaveSettings copy = PhotoEditorSaveSettings.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(95, (int) copy.jpegQuality.getValue(copy, PhotoEditorSaveSettings.delegatedProperties[1]));
        assertEquals("export", copy.outputName.getValue(copy, SaveSettings.delegatedProperties[1]));
        assertNull(copy.outputUri.getValue(copy, SaveSettings.delegatedProperties[2]));
        assertEquals(settings.exifMode.getValue(settings, PhotoEditorSaveSettings.delegatedProperties[0]),
                copy.exifMode.getValue(copy, PhotoEditorSaveSettings.delegatedProperties[0]));
    }

    @Test
    public void fileNamesTakeTheDate() {
        String year = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        assertEquals("IMG_" + year + ".jpg", SaveSettings.convertFileName.invoke("IMG_<yyyy>.jpg"));
    }

    @Test
    public void cameraOutputGoesToATempFile() {
        CameraState state = handler.getStateModel(CameraState.class);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        boolean[] result = new boolean[2];
        state.prepareOutputUri(activity, () -> {
            result[0] = true;
            return Unit.INSTANCE;
        }, () -> {
            result[1] = true;
            return Unit.INSTANCE;
        });
        assertFalse(result[0]);
        assertTrue(result[1]);
        Uri uri = state.getOutputUri();
        assertEquals("file", uri.getScheme());
    }
}
