/*
 * Robolectric tests that start the app's main activity, take the React Native media picker module
 * from the running React context, and call it with filter arrays and a promise. Each picker launch
 * is read from the activity's started intents and answered with receiveResult. The promise
 * outcomes are collected in order. The viewfinder tests make the view through its registered view
 * manager and check how the CameraX provider binds and unbinds a preview.
 */
package wix.com.mediamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.alrolio.EngineRN;
import com.alrolio.MainActivity;
import com.alrolio.WixApplication;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import wix.com.mediamanager.newupload.RNMediaPickerModule;
import wix.com.mediamanager.newupload.RNViewfinderView;

@RunWith(RobolectricTestRunner.class)
public class MediaManagerTest {
    /**
     * Holds promise outcomes in arrival order: either the resolved value or the rejection's code
     * string.
     */
    private final List<Object> settled = new ArrayList<>();
    private MainActivity activity;
    private EngineRN engine;

    /**
     * Builds a new activity on each call, casts the React host to EngineRN, and looks up the
     * module by its registered name.
     */
    private RNMediaPickerModule start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        engine = (EngineRN) ((WixApplication) activity.getApplication()).getReactNativeHost();
        return (RNMediaPickerModule) engine.getReactInstanceManager().getCurrentReactContext().getNativeModule("RNMediaPicker");
    }

    private PromiseImpl promise() {
        // Resolve stores its first argument, and reject stores the code field of the error map, so
        // tests compare rejections by their code string.
        return new PromiseImpl(args -> settled.add(args[0]), args -> settled.add(((ReadableMap) args[0]).getString("code")));
    }

    private static ReadableArray filters(String... names) {
        // Builds the filter list as a React array of the given names, kept in order.
        WritableArray array = Arguments.createArray();
        for (String name : names) {
            array.pushString(name);
        }
        return array;
    }

    /** A picker's result holding count uris, prefix + 0 to prefix + (count - 1). */
    private static Intent pickerResult(String prefix, int count) {
        ClipData clip = ClipData.newRawUri("", Uri.parse(prefix + 0));
        for (int i = 1; i < count; i++) {
            clip.addItem(new ClipData.Item(Uri.parse(prefix + i)));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        return result;
    }

    @Test
    public void documentsGoThroughTheDocumentPickerWithTheLimitApplied() {
        RNMediaPickerModule module = start();
        // Asking for documents together with images goes to the open-document action with a
        // wildcard type, and the image type appears in the MIME extra list.
        module.pickMultipleMedia(filters("documents", "images"), 3, promise());
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("*/*", picker.getType());
        assertEquals("image/*", picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)[9]);

        // Five uris come back, but the limit of 3 keeps only the first three, the last of which
        // ends in 2.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickerResult("content://docs/", 5));

        ReadableArray picked = (ReadableArray) settled.get(0);
        assertEquals(3, picked.size());
        assertEquals("content://docs/2", picked.getMap(2).getString("uri"));
    }

    @Test
    public void imagesGoThroughThePhotoPickerAndCancelRejects() {
        RNMediaPickerModule module = start();
        module.pickMultipleMedia(filters("images"), 2, promise());
        // The looper is idled before the started activity is read, so any launch work posted to
        // the main thread has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The photo picker gets the limit as its max extra; of the four uris returned, two are
        // kept.
        assertEquals(2, picker.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pickerResult("content://picked/", 4));

        module.pickMedia(filters("videos"), promise());
        shadowOf(Looper.getMainLooper()).idle();
        // A canceled result with no data rejects the second promise with the cancel code.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        ReadableArray picked = (ReadableArray) settled.get(0);
        assertEquals(2, picked.size());
        assertEquals("content://picked/1", picked.getMap(1).getString("uri"));
        assertEquals(RNMediaPickerModule.E_PICKER_CANCELLED, settled.get(1));
    }

    /** Starts the app and puts a viewfinder that its view manager made on the activity's screen. */
    private RNViewfinderView showViewfinder() {
        start();
        ReactApplicationContext context = engine.getReactInstanceManager().getReactInstance().getReactContext();
        // The React view manager creates the viewfinder with a themed context bound to the
        // activity.
        RNViewfinderView view = (RNViewfinderView) engine.getReactInstanceManager().getReactInstance().getViewManagers()
                .get("RNViewfinderView").createView(9, new ThemedReactContext(context, activity));
        activity.setContentView(view);
        // Idling after setting the view as content lets its attach work run before the camera is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void viewfinderBindsAPreviewToTheActivity() throws Exception {
        showViewfinder();

        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(activity).get();
        // The preview is bound with the activity as lifecycle owner and the default back camera,
        // and its surface provider is set.
        assertSame(activity, provider.getLifecycleOwner());
        assertSame(CameraSelector.DEFAULT_BACK_CAMERA, provider.getCameraSelector());
        assertEquals(1, provider.getBoundUseCases().size());
        assertNotNull(((Preview) provider.getBoundUseCases().get(0)).getSurfaceProvider());
    }

    @Test
    public void viewfinderRemovedFromTheScreenUnbindsItsPreview() throws Exception {
        RNViewfinderView view = showViewfinder();
        ((ViewGroup) view.getParent()).removeView(view);
        assertEquals(0, ProcessCameraProvider.getInstance(activity).get().getBoundUseCases().size());
    }
}
