/*
 * Declares how the camera's zoom is driven: capture results go in, request options come out,
 * ratios are set through a completer and the sensor crop region can be queried. The enclosing
 * class is never instantiated.
 */
package androidx.camera.camera2.internal;

import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * The zoom control.
 */
public final class ZoomControl {
    private ZoomControl() {
    }

    /** How a camera zooms: by crop region or by zoom ratio. */
    public interface ZoomImpl {
        void onCaptureResult(TotalCaptureResult result);

        void addRequestOption(androidx.camera.camera2.impl.Camera2ImplConfig.Builder builder);

        float getMinZoom();

        float getMaxZoom();

        /**
         * The outcome is reported through the completer rather than as a return value.
         */
        void setZoomRatio(float ratio, CallbackToFutureAdapter.Completer<Void> completer);

        void resetZoom();

        Rect getCropSensorRegion();
    }
}
