/*
 * Implements zoom through the camera's zoom-ratio control. setZoomRatio stores the ratio and a
 * completer, addRequestOption writes the ratio into every capture request, and onCaptureResult
 * completes the stored completer once a result's request carries exactly that ratio. A newer
 * setZoomRatio fails the previous completer, and resetZoom returns to 1.0 and fails any pending
 * one. Limits come from CONTROL_ZOOM_RATIO_RANGE. On API 34 and up, the constructor checks whether
 * the camera offers the zoom settings override, and if so every request asks for it.
 */
package androidx.camera.camera2.internal

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter

class AndroidRZoomImpl(cameraProperties: CameraCharacteristicsCompat) : ZoomControl.ZoomImpl {
    /**
     * Null means no zoom change is waiting. It is set by setZoomRatio and cleared once completed
     * or cancelled by resetZoom.
     */
    @JvmField
    var pendingZoomRatioCompleter: CallbackToFutureAdapter.Completer<Void>? = null

    @JvmField
    var currentZoomRatio: Float = 1.0f

    /**
     * The ratio the pending completer waits for, compared by exact float equality with each
     * result's request.
     */
    @JvmField
    var pendingZoomRatio: Float = 1.0f

    /**
     * Whether the camera supports the
     * [CONTROL_SETTINGS_OVERRIDE_ZOOM][CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM] mode.
     */
    @JvmField
    var shouldOverrideZoom: Boolean = false

    @JvmField
    val cameraCharacteristics: CameraCharacteristicsCompat = cameraProperties

    @JvmField
    val zoomRatioRange: Range<Float>

    init {
        zoomRatioRange = cameraProperties.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
        var sensorSettingOverrideSupported = false
        // CONTROL_AVAILABLE_SETTINGS_OVERRIDES exists only from API 34, so older versions keep the
        // override off. It is read from the raw CameraCharacteristics inside the compat wrapper.
        if (Build.VERSION.SDK_INT >= 34) {
            val availableSettingsOverrides =
                cameraProperties.mCameraCharacteristicsImpl.mCameraCharacteristics.get(
                    CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
                )
            if (availableSettingsOverrides != null) {
                // Stops at the first match. An absent or empty list leaves the override off.
                for (availableSettingsOverride in availableSettingsOverrides) {
                    if (availableSettingsOverride == CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM) {
                        sensorSettingOverrideSupported = true
                        break
                    }
                }
            }
        }
        shouldOverrideZoom = sensorSettingOverrideSupported
    }

    override fun onCaptureResult(result: TotalCaptureResult) {
        if (pendingZoomRatioCompleter != null) {
            // Only results whose request set CONTROL_ZOOM_RATIO count; results from other requests
            // leave the completer waiting.
            val zoomRatio = result.request?.get<Float>(CaptureRequest.CONTROL_ZOOM_RATIO)

            if (zoomRatio != null) {
                // Exact match: if 2.0 is pending, a result for an older 1.5 is ignored, and the
                // future completes only when a request with 2.0 comes back.
                if (pendingZoomRatio == zoomRatio) {
                    pendingZoomRatioCompleter?.set(null)
                    pendingZoomRatioCompleter = null
                }
            }
        }
    }

    override fun addRequestOption(builder: androidx.camera.camera2.impl.Camera2ImplConfig.Builder) {
        // Every request carries the latest ratio, not just the first one after setZoomRatio, so
        // the ratio persists across repeating requests.
        builder.setCaptureRequestOptionWithPriority(CaptureRequest.CONTROL_ZOOM_RATIO, currentZoomRatio, Config.OptionPriority.REQUIRED)
        if (shouldOverrideZoom) {
            // Checked again because CONTROL_SETTINGS_OVERRIDE exists only from API 34.
            // shouldOverrideZoom can only be true there anyway.
            if (Build.VERSION.SDK_INT >= 34) {
                builder.setCaptureRequestOptionWithPriority(
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                    CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                    Config.OptionPriority.REQUIRED
                )
            }
        }
    }

    override fun getMinZoom(): Float {
        return zoomRatioRange.lower
    }

    override fun getMaxZoom(): Float {
        return zoomRatioRange.upper
    }

    /**
     * currentZoomRatio changes at once, so the next request built uses it. Any previous completer
     * fails with OperationCanceledException and is replaced. For example, setZoomRatio(2) then
     * setZoomRatio(3) before any result fails the first future and leaves 3 pending.
     */
    override fun setZoomRatio(ratio: Float, completer: CallbackToFutureAdapter.Completer<Void>) {
        currentZoomRatio = ratio
        if (pendingZoomRatioCompleter != null) {
            pendingZoomRatioCompleter?.setException(
                CameraControl.OperationCanceledException("There is a new zoomRatio being set")
            )
        }
        pendingZoomRatio = currentZoomRatio
        pendingZoomRatioCompleter = completer
    }

    override fun resetZoom() {
        // pendingZoomRatio keeps its old value, but because the completer is failed and cleared,
        // onCaptureResult has nothing left to complete.
        currentZoomRatio = 1.0f
        if (pendingZoomRatioCompleter != null) {
            pendingZoomRatioCompleter?.setException(CameraControl.OperationCanceledException("Camera is not active."))
            pendingZoomRatioCompleter = null
        }
    }

    /**
     * The crop region never narrows with zoom: a 4000x3000 active array gives Rect(0, 0, 4000,
     * 3000) at any ratio, and zooming goes through CONTROL_ZOOM_RATIO alone.
     */
    override fun getCropSensorRegion(): Rect {
        return cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
    }
}
