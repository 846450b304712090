// Stand-in for the camera capture manager (zxing-android-embedded, vendored in the capture SDK): a device; no camera, a scan is handed in through handleResult.
package com.belvomex.capture.socketcam.zxing.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class CaptureManager {
    public final Activity activity;
    public final DecoratedBarcodeView barcodeView;
    public final InactivityTimer inactivityTimer = new InactivityTimer();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean destroyed;
    public int orientationLock = -1;
    public boolean showMissingPermissionDialog;
    public String missingPermissionMessage;
    public boolean continuousScan;
    /** What it was asked: 0 nothing, 1 decode once, 2 decode continuously. */
    public int decodeMode;
    public ScanResult lastResult;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /**
     * Ignores the intent and reads only the saved orientation lock, whereas the library's version
     * also reads the scan options from the intent.
     */
    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orientationLock = savedInstanceState.getInt("SAVED_ORIENTATION_LOCK", -1);
        }
    }

    public void decodeSingle() {
        decodeMode = 1;
    }

    public void decodeContinuous() {
        decodeMode = 2;
    }

    public void resume() {
        barcodeView.resume();
    }

    public void handleResult(ScanResult result) {
        lastResult = result;
    }

    public static final class InactivityTimer {
        public boolean cancelled;

        public void cancel() {
            cancelled = true;
        }
    }
}
