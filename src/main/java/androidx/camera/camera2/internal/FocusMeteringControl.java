/*
 * Holds a metering action's AF, AE and AWB regions and its completer, and maps normalized metering
 * points onto sensor-space rectangles. getMeteringRectangles reads only its arguments and returns
 * a new list. The completer, the region arrays and mFocusTimeoutCounter are shared with I1, J1 and
 * K1. I1 completes the action from a capture result. J1 completes it as unfocused and K1 clears
 * the regions, each only while the counter still equals the id it was built with. complete() ends
 * an action at most once because it clears the completer.
 */
package androidx.camera.camera2.internal;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.params.MeteringRectangle;
import android.util.Rational;
import androidx.camera.core.CameraControl;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * The focus and metering control: turns metering points into the camera's metering regions.
 */
public final class FocusMeteringControl {
    /**
     * One shared zero-length array stands for no regions, so clearing the regions is only a
     * reassignment.
     */
    public static final MeteringRectangle[] EMPTY_RECTANGLES = new MeteringRectangle[0];
    public final Camera2CameraControlImpl mCameraControl;
    public final Executor mExecutor;
    public final HandlerScheduledExecutorService mScheduler;
    /**
     * Volatile, so a thread that calls triggerAePrecapture reads the latest value without taking a
     * lock.
     */
    public volatile boolean mIsActive;
    public volatile Rational mPreviewAspectRatio;
    public boolean mIsInAfAutoMode;
    public int mCurrentAfState;
    public Future<?> mAutoCancelHandle;
    public Future<?> mAutoFocusTimeoutHandle;
    /**
     * J1 and K1 compare this with the id they were built with. A runnable whose id no longer
     * matches does nothing.
     */
    public long mFocusTimeoutCounter;
    public boolean mIsAutoFocusCompleted;
    public boolean mIsFocusSuccessful;
    public I1 mSessionListenerForFocus;
    public MeteringRectangle[] mAfRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] mAeRects = EMPTY_RECTANGLES;
    public MeteringRectangle[] mAwbRects = EMPTY_RECTANGLES;
    public CallbackToFutureAdapter.Completer<androidx.camera.core.FocusMeteringResult> mRunningActionCompleter;
    public boolean mIsExternalFlashAeModeEnabled;
    /**
     * Counts only the triggerAf calls made with true.
     */
    public int afTriggers;

    public FocusMeteringControl(Camera2CameraControlImpl control, Executor executor,
            HandlerScheduledExecutorService scheduler) {
        this.mCameraControl = control;
        this.mExecutor = executor;
        this.mScheduler = scheduler;
    }

    /**
     * The metering regions of the points, at most maxRegions, in the sensor's crop region; points outside 0..1
     * and empty regions are skipped. The mode (1 AF, 2 AE, 4 AWB) only names the regions.
     */
    public List<MeteringRectangle> getMeteringRectangles(List<MeteringPoint> points, int maxRegions,
            Rational defaultAspectRatio, Rect cropRegion, int mode) {
        // No points or a zero region limit returns the immutable empty list, not a new ArrayList.
        if (points.isEmpty() || maxRegions == 0) {
            return Collections.emptyList();
        }
        List<MeteringRectangle> rects = new ArrayList<>();
        // The crop's aspect, compared below with each point's surface aspect. For example, a
        // 4000x3000 crop gives 4:3.
        Rational cropRatio = new Rational(cropRegion.width(), cropRegion.height());
        for (MeteringPoint point : points) {
            // Stops once maxRegions rectangles are collected; skipped points do not count toward
            // the limit.
            if (rects.size() == maxRegions) {
                break;
            }
            // Coordinates outside [0, 1] drop the point; 0 and 1 themselves are kept.
            if (point.mNormalizedX < 0f || point.mNormalizedX > 1f || point.mNormalizedY < 0f
                    || point.mNormalizedY > 1f) {
                continue;
            }
            PointF adjusted = new PointF(point.mNormalizedX, point.mNormalizedY);
            // A point with no ratio of its own uses defaultAspectRatio, which must then be
            // non-null for the equals call below.
            Rational surfaceRatio = point.mSurfaceAspectRatio != null ? point.mSurfaceAspectRatio : defaultAspectRatio;
            if (!surfaceRatio.equals(cropRatio)) {
                // A surface wider than the crop rescales y into a middle band. For example, a 16:9
                // surface over a 4:3 crop gives heightOfCrop 1.333. y 0 then maps to (0.333 / 2 +
                // 0) / 1.333 = 0.125, and y 1 maps to 0.875.
                if (surfaceRatio.compareTo(cropRatio) > 0) {
                    float heightOfCrop = (float) (surfaceRatio.doubleValue() / cropRatio.doubleValue());
                    adjusted.y = ((heightOfCrop - 1f) / 2f + adjusted.y) / heightOfCrop;
                } else {
                    // A narrower surface rescales x the same way. For example, a 3:4 surface over
                    // a 4:3 crop gives widthOfCrop 1.778, and x 0.5 stays 0.5.
                    float widthOfCrop = (float) (cropRatio.doubleValue() / surfaceRatio.doubleValue());
                    adjusted.x = ((widthOfCrop - 1f) / 2f + adjusted.x) / widthOfCrop;
                }
            }
            // Center in sensor pixels; the int cast truncates the fraction.
            int centerX = (int) (cropRegion.left + adjusted.x * cropRegion.width());
            int centerY = (int) (cropRegion.top + adjusted.y * cropRegion.height());
            // Size is a fraction of each crop side, so the region keeps the crop's aspect. For
            // example, size 0.1 on a 4000x3000 crop gives 400x300.
            int width = (int) (point.mSize * cropRegion.width());
            int height = (int) (point.mSize * cropRegion.height());
            Rect rect = new Rect(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
            // Each edge is clamped into the crop, so a region at the border shrinks instead of
            // leaving it. For example, with the crop's left edge at 0, center x 100 and width 400
            // give left -100, which is clamped to 0.
            rect.left = Math.max(cropRegion.left, Math.min(rect.left, cropRegion.right));
            rect.right = Math.max(cropRegion.left, Math.min(rect.right, cropRegion.right));
            rect.top = Math.max(cropRegion.top, Math.min(rect.top, cropRegion.bottom));
            rect.bottom = Math.max(cropRegion.top, Math.min(rect.bottom, cropRegion.bottom));
            // A region clamped to zero width or height, or one built from size 0, is skipped
            // rather than added.
            if (rect.width() == 0 || rect.height() == 0) {
                continue;
            }
            // Every region gets the maximum weight, so all kept points count equally.
            rects.add(new MeteringRectangle(rect, MeteringRectangle.METERING_WEIGHT_MAX));
        }
        return rects;
    }

    /** Triggers the AE precapture; an inactive camera fails it. */
    public void triggerAePrecapture(CallbackToFutureAdapter.Completer<List<CameraCaptureResult>> completer) {
        // An inactive camera fails the completer with OperationCanceledException, and no request
        // is added.
        if (!mIsActive) {
            completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
            return;
        }
        // Adds the request and then completes at once with an empty list, without waiting for any
        // capture result.
        mCameraControl.requests.add("AE precapture");
        completer.set(Collections.emptyList());
    }

    /** Triggers auto focus. */
    public void triggerAf(boolean triggerAf) {
        // With false, nothing is counted and no request is added.
        if (triggerAf) {
            afTriggers++;
            mCameraControl.requests.add("AF trigger");
        }
    }

    /** Ends the current action with its result. */
    void complete(boolean focused) {
        // Null-checking and then clearing the completer turns a second call into a no-op, for
        // example J1's timeout after I1 has already completed the action.
        if (mRunningActionCompleter != null) {
            mRunningActionCompleter.set(new androidx.camera.core.FocusMeteringResult(focused));
            mRunningActionCompleter = null;
        }
    }
}
