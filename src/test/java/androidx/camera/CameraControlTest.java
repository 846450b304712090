/*
 * Robolectric tests that build CameraX camera2 objects by hand and read their futures and fields
 * directly. A shared characteristics fixture sets a zoom range of 1 to 8, a 4000 by 3000 active
 * array and the region limits, and the later expected numbers derive from it. Work runs on a
 * direct executor, so most futures settle before the next assertion, and failure unwraps the error
 * of a finished future. Other tests run runnables and callbacks against real Surface and
 * capture-result objects and check that futures complete, fail or stay pending.
 */
package androidx.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.view.Surface;
import androidx.camera.camera2.internal.AndroidRZoomImpl;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.D;
import androidx.camera.camera2.internal.D0;
import androidx.camera.camera2.internal.E;
import androidx.camera.camera2.internal.FocusMeteringControl;
import androidx.camera.camera2.internal.G0;
import androidx.camera.camera2.internal.G1;
import androidx.camera.camera2.internal.ZoomStateImpl;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.CameraControl;
import androidx.camera.core.MeteringPoint;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.TotalCaptureResultBuilder;

/** Zoom, focus and metering, device lifecycle and the screen-flash hooks of CameraX's camera2 layer. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlTest {
    /**
     * Region limits of 1 for AF and AE and 0 for AWB fix how many metering rectangles each routine
     * may keep. Normalized points are scaled into the active array.
     */
    static CameraCharacteristicsCompat characteristics() {
        CameraCharacteristics cc = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(cc);
        shadow.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1f, 8f));
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, 1);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 0);
        return new CameraCharacteristicsCompat(cc);
    }

    /**
     * Returns the cause of a failed future, or null when it succeeded. get blocks, so this is
     * called only on futures expected to be finished already; pending futures are checked with
     * isDone instead.
     */
    static Throwable failure(ListenableFuture<?> future) throws InterruptedException {
        try {
            future.get();
            return null;
        } catch (ExecutionException e) {
            return e.getCause();
        }
    }

    @Test
    public void zoomStateKeepsRatioInRange() {
        // The arguments are max, then min. The linear zoom 0.5714 for ratio 2 is (1/2 − 1/1) /
        // (1/8 − 1/1), that is −0.5 / −0.875.
        ZoomStateImpl state = new ZoomStateImpl(8f, 1f);
        state.setZoomRatio(2f);
        assertEquals(2f, state.getZoomRatio(), 0f);
        assertEquals(0.5714f, state.getLinearZoom(), 0.001f);
        // 9 is above the maximum of 8, so the setter is expected to throw and leave the ratio at
        // 2.
        try {
            state.setZoomRatio(9f);
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(2f, state.getZoomRatio(), 0f);
        }
    }

    @Test
    public void zoomRatioImplCancelsTheOlderRequest() throws Exception {
        AndroidRZoomImpl zoom = new AndroidRZoomImpl(characteristics());
        assertEquals(1f, zoom.getMinZoom(), 0f);
        assertEquals(8f, zoom.getMaxZoom(), 0f);
        // getFuture hands its completer to setZoomRatio synchronously; the returned string only
        // labels the future.
        ListenableFuture<Void> first = CallbackToFutureAdapter.getFuture(done -> {
            zoom.setZoomRatio(2f, done);
            return "zoom";
        });
        ListenableFuture<Void> second = CallbackToFutureAdapter.getFuture(done -> {
            zoom.setZoomRatio(3f, done);
            return "zoom";
        });
        // A second zoom request is expected to cancel the first one with
        // OperationCanceledException.
        assertTrue(failure(first) instanceof CameraControl.OperationCanceledException);
        // resetZoom is expected to return the ratio to the minimum of 1 and fail the still-pending
        // second request with the inactive-camera message.
        zoom.resetZoom();
        assertEquals(1f, zoom.currentZoomRatio, 0f);
        assertEquals("Camera is not active.", failure(second).getMessage());
    }

    static FocusMeteringControl focusControl(boolean active) {
        CameraCharacteristicsCompat cc = characteristics();
        // Runnable::run executes posted work on the calling thread, so control updates land before
        // the assertions.
        Camera2CameraControlImpl control = new Camera2CameraControlImpl(cc, new AndroidRZoomImpl(cc), Runnable::run);
        FocusMeteringControl focus = new FocusMeteringControl(control, Runnable::run,
                new androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService(new Handler(Looper.getMainLooper())));
        // mIsActive is set directly, which picks the camera's state without opening a device.
        focus.mIsActive = active;
        return focus;
    }

    @Test
    public void focusAndMeteringNeedsAnActiveCameraAndStoresRegions() throws Exception {
        List<MeteringPoint> center = Collections.singletonList(new MeteringPoint(0.5f, 0.5f, 0.15f, null));
        androidx.camera.core.FocusMeteringAction action = new androidx.camera.core.FocusMeteringAction(center, center, center, 0);
        FocusMeteringControl inactive = focusControl(false);
        // With the camera inactive, the future is expected to fail with "Camera is not active."
        assertEquals("Camera is not active.",
                failure(CallbackToFutureAdapter.getFuture(new G1(0, inactive, action))).getMessage());

        FocusMeteringControl focus = focusControl(true);
        CallbackToFutureAdapter.getFuture(new G1(0, focus, action));
        assertEquals(1, focus.mAfRects.length);
        // The worked rectangle: a size of 0.15 of 4000 by 3000 is 600 by 450. Centred at (2000,
        // 1500), that gives left 1700, top 1275, right 2300 and bottom 1725.
        assertEquals(new Rect(1700, 1275, 2300, 1725), focus.mAfRects[0].getRect());
        assertEquals(1, focus.mAeRects.length);
        // The fixture allows 0 AWB regions, so the AWB point is dropped while AF and AE keep one
        // rectangle each.
        assertEquals(0, focus.mAwbRects.length);
        assertNotNull(focus.mAutoFocusTimeoutHandle);
        assertTrue(focus.mCameraControl.listeners.contains(focus.mSessionListenerForFocus));

        // x = 1.5 lies outside the normalized 0..1 range, so the whole action is expected to fail
        // with IllegalArgumentException.
        List<MeteringPoint> outside = Collections.singletonList(new MeteringPoint(1.5f, 0.5f, 0.15f, null));
        assertTrue(failure(CallbackToFutureAdapter.getFuture(new G1(0, focus,
                new androidx.camera.core.FocusMeteringAction(outside, outside, outside, 0)))) instanceof IllegalArgumentException);
    }

    @Test
    public void surfacesAndDeviceCallbacksAreReleasedOnce() throws Exception {
        // Texture name 0 is enough here; the test only needs a valid Surface whose release shows
        // up in isValid.
        SurfaceTexture texture = new SurfaceTexture(0);
        Surface surface = new Surface(texture);
        assertTrue(surface.isValid());
        new E(0, surface, texture).run();
        assertFalse(surface.isValid());

        List<String> states = new ArrayList<>();
        CameraDevice.StateCallback callback = new CameraDevice.StateCallback() {
            @Override public void onOpened(CameraDevice camera) { }
            @Override public void onDisconnected(CameraDevice camera) { states.add("disconnected"); }
            @Override public void onError(CameraDevice camera, int error) { }
            @Override public void onClosed(CameraDevice camera) { states.add("closed"); }
        };
        // The wrapped callback is expected to receive onClosed only, so states holds exactly
        // "closed" and no disconnect.
        new E(1, new androidx.camera.camera2.internal.compat.CameraDeviceCompat.StateCallbackExecutorWrapper(callback), null).run();
        assertEquals(Collections.singletonList("closed"), states);

        Camera2CameraImpl camera = new Camera2CameraImpl(Runnable::run);
        // The first release is expected to set p and stay pending. A second release while the
        // first is still pending is expected to fail with IllegalStateException.
        ListenableFuture<Object> release = CallbackToFutureAdapter.getFuture(new D(camera));
        assertNotNull(camera.p);
        assertFalse(release.isDone());
        assertTrue(failure(CallbackToFutureAdapter.getFuture(new D(camera))) instanceof IllegalStateException);
    }

    @Test
    public void screenFlashHookWaitsForTheUi() throws Exception {
        AtomicReference<Object> listener = new AtomicReference<>();
        // The listener reference is expected to be filled as soon as the future is created. The
        // future should stay pending until onCompleted is called and then hold null.
        G0 hook = new G0(listener);
        ListenableFuture<Object> applied = CallbackToFutureAdapter.getFuture(hook);
        assertTrue(listener.get() instanceof D0);
        assertFalse(applied.isDone());
        ((D0) listener.get()).onCompleted();
        assertTrue(applied.isDone());
        assertSame(null, applied.get());
    }

    @Test
    public void externalFlashAndConvergenceChecksReadTheResult() throws Exception {
        FocusMeteringControl focus = focusControl(true);
        focus.mIsExternalFlashAeModeEnabled = true;
        // getFuture runs the lambda synchronously, so completer.get() is already set when the
        // check is built on the next line.
        AtomicReference<CallbackToFutureAdapter.Completer<Object>> completer = new AtomicReference<>();
        ListenableFuture<Object> updated = CallbackToFutureAdapter.getFuture(done -> {
            completer.set(done);
            return "externalFlash";
        });
        androidx.camera.camera2.internal.F1 check = new androidx.camera.camera2.internal.F1(focus, 0, completer.get());
        TotalCaptureResult onMode = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AE_MODE, 5).build();
        // An AE mode of 1 is expected to return false and leave the future pending. Only the
        // result with mode 5 returns true and completes it.
        assertFalse(check.onCaptureResult(TotalCaptureResultBuilder.newBuilder().set(CaptureResult.CONTROL_AE_MODE, 1).build()));
        assertFalse(updated.isDone());
        assertTrue(check.onCaptureResult(onMode));
        assertTrue(updated.isDone());

        // AF is locked and AWB has converged, but AE is still searching, so both checks are
        // expected to reject this result.
        TotalCaptureResult searching = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_SEARCHING)
                .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED).build();
        assertFalse(new androidx.camera.camera2.internal.K0().check(searching));
        assertFalse(new androidx.activity.b().check(searching));
        // The builder is reused, and each set overwrites the AF state key. The second build
        // therefore carries PASSIVE_UNFOCUSED together with AF mode AUTO and converged AE.
        TotalCaptureResultBuilder auto = TotalCaptureResultBuilder.newBuilder()
                .set(CaptureResult.CONTROL_AF_MODE, CaptureResult.CONTROL_AF_MODE_AUTO)
                .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED);
        assertFalse(new androidx.activity.b().check(
                auto.set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_INACTIVE).build()));
        assertTrue(new androidx.camera.camera2.internal.K0().check(
                auto.set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED).build()));
        // A null result is expected to give false rather than throw.
        assertFalse(new androidx.activity.b().check(null));
    }
}
