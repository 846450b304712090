package androidx.camera.camera2.internal

import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.util.Range
import androidx.camera.camera2.internal.compat.t
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.Config
import androidx.concurrent.futures.CallbackToFutureAdapter

class c(cameraProperties: t) : D2.b {
    @JvmField
    var d: CallbackToFutureAdapter.Completer<Void>? = null

    @JvmField
    var c: Float = 1.0f

    @JvmField
    var e: Float = 1.0f

    /**
     * Whether the camera supports the
     * [CONTROL_SETTINGS_OVERRIDE_ZOOM][CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM] mode.
     */
    @JvmField
    var f: Boolean = false

    @JvmField
    val a: t = cameraProperties

    @JvmField
    val b: Range<Float>

    init {
        b = cameraProperties.a(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE)
        var sensorSettingOverrideSupported = false
        if (Build.VERSION.SDK_INT >= 34) {
            val availableSettingsOverrides =
                cameraProperties.b.a.get(
                    CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
                )
            if (availableSettingsOverrides != null) {
                for (availableSettingsOverride in availableSettingsOverrides) {
                    if (availableSettingsOverride == CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM) {
                        sensorSettingOverrideSupported = true
                        break
                    }
                }
            }
        }
        f = sensorSettingOverrideSupported
    }

    override fun a(result: TotalCaptureResult) {
        if (d != null) {
            val zoomRatio = result.request?.get<Float>(CaptureRequest.CONTROL_ZOOM_RATIO)

            if (zoomRatio != null) {
                if (e == zoomRatio) {
                    d?.set(null)
                    d = null
                }
            }
        }
    }

    override fun b(builder: androidx.camera.camera2.impl.a.a_2) {
        builder.a(CaptureRequest.CONTROL_ZOOM_RATIO, c, Config.OptionPriority.REQUIRED)
        if (f) {
            if (Build.VERSION.SDK_INT >= 34) {
                builder.a(
                    CaptureRequest.CONTROL_SETTINGS_OVERRIDE,
                    CameraMetadata.CONTROL_SETTINGS_OVERRIDE_ZOOM,
                    Config.OptionPriority.REQUIRED
                )
            }
        }
    }

    override fun c(): Float {
        return b.lower
    }

    override fun d(): Float {
        return b.upper
    }

    override fun e(ratio: Float, completer: CallbackToFutureAdapter.Completer<Void>) {
        c = ratio
        if (d != null) {
            d?.setException(
                CameraControl.OperationCanceledException("There is a new zoomRatio being set")
            )
        }
        e = c
        d = completer
    }

    override fun f() {
        c = 1.0f
        if (d != null) {
            d?.setException(CameraControl.OperationCanceledException("Camera is not active."))
            d = null
        }
    }

    override fun g(): Rect {
        val sensorRect = a.a(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)
        return sensorRect
    }
}
