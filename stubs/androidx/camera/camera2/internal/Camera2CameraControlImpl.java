// Stand-in for CameraX's Camera2CameraControlImpl (camera hardware): keeps the result listeners and records the requests.
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Camera2CameraControlImpl {
    public final Zoom mZoomControl;
    public final CameraCharacteristicsCompat mCameraCharacteristics;
    public final Executor mExecutor;
    public final List<CaptureResultListener> listeners = new ArrayList<>();
    public final List<String> requests = new ArrayList<>();
    public long sessionUpdateId;
    public int aeMode = 1;

    public Camera2CameraControlImpl(CameraCharacteristicsCompat characteristics, ZoomControl.ZoomImpl zoom, Executor executor) {
        this.mCameraCharacteristics = characteristics;
        this.mZoomControl = new Zoom(zoom);
        this.mExecutor = executor;
    }

    /** Told every capture result until it answers true. */
    public interface CaptureResultListener {
        boolean onCaptureResult(TotalCaptureResult result);
    }

    public static class Zoom {
        public final ZoomControl.ZoomImpl mZoomImpl;

        public Zoom(ZoomControl.ZoomImpl impl) {
            this.mZoomImpl = impl;
        }
    }

    public void removeCaptureResultListener(CaptureResultListener listener) {
        listeners.remove(listener);
    }

    public void addCaptureResultListener(CaptureResultListener listener) {
        listeners.add(listener);
    }

    /** Updates the session; returns the update's id. */
    public long updateSessionConfigSynchronous() {
        return ++sessionUpdateId;
    }

    /** The supported AE mode closest to the given one. */
    public int getSupportedAeMode(int mode) {
        // The requested mode is ignored and the aeMode field comes back; the library checks the
        // device's available AE modes instead.
        return aeMode;
    }

    /** Whether the result's request came from the session update id or later. */
    public static boolean isSessionUpdated(TotalCaptureResult result, long sessionUpdateId) {
        Object tag = result.getRequest() == null ? null : result.getRequest().getTag();
        // A missing request or a tag that is not a Long counts as updated here; the library reads
        // the id from a tag bundle and treats a missing request, tag or id as not updated.
        return !(tag instanceof Long) || (Long) tag >= sessionUpdateId;
    }
}
