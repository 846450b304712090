/*
 * Runs several library internals in one Robolectric test and prints what each produced: a zoom
 * state's ratio and linear zoom, the focus and metering regions computed for a camera whose
 * characteristics are set through the shadow, a launch through a result registry, two string
 * joins, and a WebRTC signaling-state callback recorded by the module. Each part builds its own
 * objects, so no state passes between them. The camera and focus controls run their work with
 * Runnable::run, so it finishes on the test thread before each print. Only the timeout goes to a
 * scheduler on the main looper.
 */
package androidx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.h;
import androidx.camera.camera2.internal.AndroidRZoomImpl;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.FocusMeteringControl;
import androidx.camera.camera2.internal.G1;
import androidx.camera.camera2.internal.ZoomStateImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService;
import androidx.camera.video.internal.encoder.r;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.oney.WebRTCModule.WebRTCModule;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.webrtc.PeerConnection;

/**
 * A few of the androidx internals run as their library hosts run them: the zoom state, a focus-and-metering
 * action on a camera, a result launcher of the registry, the outlined string helpers and a merged WebRTC callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidxExample {
    @Test
    public void run() throws Exception {
        ZoomStateImpl zoom = new ZoomStateImpl(8f, 1f);
        zoom.setZoomRatio(2f);
        System.out.println("zoom ratio " + zoom.getZoomRatio() + ", linear zoom " + zoom.getLinearZoom());

        // AndroidRZoomImpl reads the zoom ratio range as its min and max and the active array as
        // its crop region. One auto-focus region is allowed.
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(cc).set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 8f));
        shadowOf(cc).set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadowOf(cc).set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        CameraCharacteristicsCompat characteristics = new CameraCharacteristicsCompat(cc);
        // Runnable::run as the executor makes the control's work run inline on the calling thread,
        // so nothing has to be awaited.
        Camera2CameraControlImpl control =
                new Camera2CameraControlImpl(characteristics, new AndroidRZoomImpl(characteristics), Runnable::run);
        FocusMeteringControl focus = new FocusMeteringControl(control, Runnable::run,
                new HandlerScheduledExecutorService(new Handler(Looper.getMainLooper())));
        // Set by hand because nothing here opens a camera to make the control active.
        focus.mIsActive = true;
        List<MeteringPoint> point = Collections.singletonList(new MeteringPoint(0.25f, 0.5f, 0.1f, null));
        // getFuture calls its argument at once and the returned future is dropped. Only the
        // control's fields show the outcome, and they are read right after.
        CallbackToFutureAdapter.getFuture(
                new G1(0, focus, new androidx.camera.core.FocusMeteringAction(point, point, point, 3000)));
        // A non-null handle means a timeout was scheduled on the main-looper scheduler. The test
        // never idles that looper, so the timeout is only scheduled, never run.
        System.out.println("AF region " + focus.mAfRects[0].getRect() + ", AE regions " + focus.mAeRects.length
                + ", AWB regions " + focus.mAwbRects.length
                + ", timeout scheduled " + (focus.mAutoFocusTimeoutHandle != null));

        // onLaunch only prints, so a launch is recorded without any activity being started.
        ActivityResultRegistry registry = new ActivityResultRegistry() {
            @Override
            public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input) {
                System.out.println("start activity for request " + requestCode + " with " + input);
            }
        };
        // Put straight into keyToRc so that "auth" already has request code 42 before the launcher
        // uses it.
        registry.keyToRc.put("auth", 42);
        // createIntent returns an empty Intent, and parseResult returns the result code itself,
        // boxed.
        ActivityResultLauncher<Object> launcher = new h(registry, "auth",
                new ActivityResultContract<Object, Object>() {
                    @Override public Intent createIntent(Context context, Object input) { return new Intent(); }
                    @Override public Object parseResult(int resultCode, Intent intent) { return resultCode; }
                });
        launcher.launch("https://example.test/login");
        // launchedKeys shows whether the launch marked the key as waiting for a result.
        System.out.println("launched keys " + registry.launchedKeys);

        System.out.println(android.support.v4.media.a.b(5, "retries = ", " left"));
        // g.e concatenates its three arguments in order with nothing between them.
        System.out.println(android.support.v4.media.g.e("Delegated worker ", "Sync", " threw exception"));

        WebRTCModule webrtc = new WebRTCModule();
        // run() is called directly on this thread, so the module's events and payloads lists
        // already hold the entry when they are read below.
        new r(3, new com.oney.WebRTCModule.u(1, webrtc), PeerConnection.SignalingState.HAVE_REMOTE_OFFER).run();
        System.out.println(webrtc.events.get(0) + " " + webrtc.payloads.get(0).toHashMap());
    }
}
