/*
 * Holds the C860 screen's device handle, scan mode, engine and decoder, and the callback that
 * turns each decoder result into a scan sent to the service. The result callback records
 * lastResult, forwards the text to the engine for deviceHandle, and closes the screen unless
 * continuousScan is set. engine and deviceHandle must therefore be assigned before results arrive.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.base6ac8d9125234f0646dcce707.app.R;
import com.belvomex.capture.socketcam.engine.C860Engine;

import java.lang.ref.WeakReference;

/**
 * The state of the C860 scanner screen, which the decoder draws itself.
 */
public final class SocketCamC860Controller {
    public final WeakReference<Activity> activityRef;
    public String lastResult;
    public ResultCallback resultCallback;
    public int deviceHandle;
    public boolean continuousScan;
    public String entitlementId;
    public C860Engine engine;
    public com.honeywell.barcode.c decoder;

    public SocketCamC860Controller(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }

    /**
     * The decoder shows its own camera preview, so the layout has no view to set up.
     */
    public final void initViews(View root) {
    }

    /**
     * Without an activated decoder nothing can be scanned: the screen says so and closes.
     */
    public final void handleActivationFailure() {
        Activity activity = activityRef.get();
        Toast.makeText(activity, R.string.socketcam_activation_failed, Toast.LENGTH_LONG).show();
        // A toast is not tied to its activity, so it stays visible after the screen closes.
        activity.finish();
    }

    /**
     * Receives the decoder's results and hands each to the engine for this screen's device.
     */
    public static final class ResultCallback {
        public final SocketCamC860Controller controller;

        public ResultCallback(SocketCamC860Controller controller) {
            this.controller = controller;
        }

        public final void onDecode(String text, Object symbology) {
            controller.lastResult = text;
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            controller.engine.onBarcodeScanned(controller.deviceHandle, text.getBytes(), symbology);
            if (!controller.continuousScan) {
                controller.activityRef.get().finish();
            }
        }
    }
}
