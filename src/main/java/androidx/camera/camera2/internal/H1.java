/*
 * Runs either the body of a focus-and-metering request (kind 0) or a media player source update
 * (any other kind). For kind 0 it turns the action's AF, AE and AWB points into sensor rectangles
 * limited by the camera's region counts. It cancels the earlier request and its timers, stores the
 * new rectangles and completer on the control, and pushes a session update. It then installs an I1
 * listener and schedules J1 after 5000 ms and, when asked, K1, both given the incremented
 * mFocusTimeoutCounter.
 */
package androidx.camera.camera2.internal;

import java.util.concurrent.Future;

public final class H1 implements Runnable {
    public final int kind;
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * The argument order is target, kind, completer, action. The default case reads c and d as a
     * list builder and a source argument instead.
     */
    public H1(Object target, int kind, Object completer, Object action) {
        this.kind = kind;
        this.b = target;
        this.c = completer;
        this.d = action;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FocusMeteringControl control = (FocusMeteringControl) b;
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer outer = (androidx.concurrent.futures.CallbackToFutureAdapter.Completer) c;
                androidx.camera.core.FocusMeteringAction action = (androidx.camera.core.FocusMeteringAction) d;

                // An inactive camera fails the request before any control state, listener or timer
                // is touched.
                if (!control.mIsActive) {
                    String reason = "Camera is not active.";
                    androidx.camera.core.CameraControl.OperationCanceledException exc =
                            new androidx.camera.core.CameraControl.OperationCanceledException(reason);
                    outer.setException(exc);
                    return;
                }

                // Read once here and passed as the sensor region to all three
                // getMeteringRectangles calls.
                android.graphics.Rect sensorRect = control.mCameraControl.mZoomControl.mZoomImpl.getCropSensorRegion();
                android.util.Rational defaultAspectRatio;
                // An explicit mPreviewAspectRatio wins; otherwise the ratio comes from the crop rect, e.g.
                // 4000x3000 gives 4:3.
                if (control.mPreviewAspectRatio != null) {
                    defaultAspectRatio = control.mPreviewAspectRatio;
                } else {
                    android.graphics.Rect cropRect = control.mCameraControl.mZoomControl.mZoomImpl.getCropSensorRegion();
                    defaultAspectRatio = new android.util.Rational(cropRect.width(), cropRect.height());
                }
                java.util.List<androidx.camera.core.MeteringPoint> afPoints = action.mMeteringPointsAf;
                android.hardware.camera2.CameraCharacteristics.Key<Integer> maxAfKey = android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AF;
                // A missing region count is treated as 0. The trailing 1, 2 and 4 are the only
                // arguments that differ between the AF, AE and AWB calls.
                Integer maxAf = control.mCameraControl.mCameraCharacteristics.get(maxAfKey);
                java.util.List<android.hardware.camera2.params.MeteringRectangle> afRects =
                        control.getMeteringRectangles(afPoints, maxAf == null ? 0 : maxAf.intValue(), defaultAspectRatio, sensorRect, 1);

                java.util.List<androidx.camera.core.MeteringPoint> aePoints = action.mMeteringPointsAe;
                android.hardware.camera2.CameraCharacteristics.Key<Integer> maxAeKey = android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AE;
                Integer maxAe = control.mCameraControl.mCameraCharacteristics.get(maxAeKey);
                java.util.List<android.hardware.camera2.params.MeteringRectangle> aeRects =
                        control.getMeteringRectangles(aePoints, maxAe == null ? 0 : maxAe.intValue(), defaultAspectRatio, sensorRect, 2);

                java.util.List<androidx.camera.core.MeteringPoint> awbPoints = action.mMeteringPointsAwb;
                android.hardware.camera2.CameraCharacteristics.Key<Integer> maxAwbKey = android.hardware.camera2.CameraCharacteristics.CONTROL_MAX_REGIONS_AWB;
                Integer maxAwb = control.mCameraControl.mCameraCharacteristics.get(maxAwbKey);
                java.util.List<android.hardware.camera2.params.MeteringRectangle> awbRects =
                        control.getMeteringRectangles(awbPoints, maxAwb == null ? 0 : maxAwb.intValue(), defaultAspectRatio, sensorRect, 4);

                // The request is rejected only when all three lists are empty, so one non-empty
                // list is enough to go on.
                if (afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()) {
                    String errMsg = "None of the specified AF/AE/AWB MeteringPoints is supported on this camera.";
                    outer.setException(new IllegalArgumentException(errMsg));
                    return;
                }

                control.mCameraControl.removeCaptureResultListener(control.mSessionListenerForFocus);
                androidx.concurrent.futures.CallbackToFutureAdapter.Completer<androidx.camera.core.FocusMeteringResult> previous = control.mRunningActionCompleter;
                // A still-pending earlier request is failed as cancelled before the new completer
                // is stored, so mRunningActionCompleter holds at most one completer.
                if (previous != null) {
                    String cancelMsg = "Cancelled by another startFocusAndMetering()";
                    androidx.camera.core.CameraControl.OperationCanceledException cancelExc =
                            new androidx.camera.core.CameraControl.OperationCanceledException(cancelMsg);
                    previous.setException(cancelExc);
                    control.mRunningActionCompleter = null;
                }

                control.mCameraControl.removeCaptureResultListener(null);

                // Cancels the pending auto-cancel task, allowing interruption, and drops its
                // handle.
                Future prevSchedule = control.mAutoCancelHandle;
                if (prevSchedule != null) {
                    prevSchedule.cancel(true);
                    control.mAutoCancelHandle = null;
                }

                // From here on the control holds this caller's completer. This method never
                // completes it on the success path.
                control.mRunningActionCompleter = outer;

                android.hardware.camera2.params.MeteringRectangle[] emptyArray = FocusMeteringControl.EMPTY_RECTANGLES;
                android.hardware.camera2.params.MeteringRectangle[] afArray = afRects.toArray(emptyArray);
                android.hardware.camera2.params.MeteringRectangle[] aeArray = aeRects.toArray(emptyArray);
                android.hardware.camera2.params.MeteringRectangle[] awbArray = awbRects.toArray(emptyArray);

                I1 previousAnalysis = control.mSessionListenerForFocus;
                Camera2CameraControlImpl cameraControl = control.mCameraControl;
                cameraControl.removeCaptureResultListener(previousAnalysis);

                Future schedule2 = control.mAutoCancelHandle;
                if (schedule2 != null) {
                    schedule2.cancel(true);
                    control.mAutoCancelHandle = null;
                }

                // Also cancels the pending AF timeout of the earlier request, and clears its
                // handle.
                Future schedule3 = control.mAutoFocusTimeoutHandle;
                if (schedule3 != null) {
                    schedule3.cancel(true);
                    control.mAutoFocusTimeoutHandle = null;
                }

                // The new rectangles are stored before the session config is rebuilt below.
                control.mAfRects = afArray;
                control.mAeRects = aeArray;
                control.mAwbRects = awbArray;

                // Both branches reset mIsFocusSuccessful. Only the AF branch sets mIsInAfAutoMode, clears
                // mIsAutoFocusCompleted and calls triggerAf(true).
                boolean hasAf = afArray.length > 0;
                long focusTimestamp;
                if (hasAf) {
                    control.mIsInAfAutoMode = true;
                    control.mIsAutoFocusCompleted = false;
                    control.mIsFocusSuccessful = false;
                    // The value returned by the session update is passed to I1 as its third
                    // argument.
                    focusTimestamp = cameraControl.updateSessionConfigSynchronous();
                    control.triggerAf(true);
                } else {
                    control.mIsInAfAutoMode = false;
                    control.mIsAutoFocusCompleted = true;
                    control.mIsFocusSuccessful = false;
                    focusTimestamp = cameraControl.updateSessionConfigSynchronous();
                }

                // The AF state is reset to 0 before the new listener starts receiving results.
                control.mCurrentAfState = 0;
                // True only when getSupportedAeMode returns CONTROL_AE_MODE_ON itself for that
                // mode.
                boolean autoExposure = cameraControl.getSupportedAeMode(android.hardware.camera2.CaptureRequest.CONTROL_AE_MODE_ON) == android.hardware.camera2.CaptureRequest.CONTROL_AE_MODE_ON;
                I1 analysisCallback = new I1(control, autoExposure, focusTimestamp);
                control.mSessionListenerForFocus = analysisCallback;
                cameraControl.addCaptureResultListener(analysisCallback);

                // Each request increments the counter and gives the new value to J1 and K1. For
                // example, a counter of 3 becomes 4 for this request's timers.
                long newCallId = control.mFocusTimeoutCounter + 1;
                control.mFocusTimeoutCounter = newCallId;

                J1 timeoutRunnable = new J1(control, newCallId);
                java.util.concurrent.TimeUnit millis = java.util.concurrent.TimeUnit.MILLISECONDS;
                androidx.camera.core.impl.utils.executor.HandlerScheduledExecutorService scheduler = control.mScheduler;

                // The AF timeout is always 5000 ms, whatever the action says.
                control.mAutoFocusTimeoutHandle = scheduler.schedule(timeoutRunnable, 5000L, millis);

                long delay = action.mAutoCancelDurationInMillis;
                // A delay of zero or less schedules nothing, so mAutoCancelHandle stays null.
                if (delay > 0) {
                    K1 delayRunnable = new K1(control, newCallId);
                    control.mAutoCancelHandle = scheduler.schedule(delayRunnable, delay, millis);
                }
                break;
            }
            default: {
                androidx.media3.exoplayer.b0 player = (androidx.media3.exoplayer.b0) b;
                com.google.common.collect.ImmutableList.Builder listBuilder = (com.google.common.collect.ImmutableList.Builder) c;
                androidx.media3.exoplayer.source.x.b p = (androidx.media3.exoplayer.source.x.b) d;
                // The list is built only when run executes, so items added to the builder before
                // then are included.
                player.c_3.f0(listBuilder.build(), p);
                break;
            }
        }
    }
}
