/*
 * Runs after a C820 scan and reaches the screen through the callback's owning controller.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;

/**
 * The screen's answer to a scan: a single scan closes it, a continuous one keeps scanning.
 */
public final class ScanResultRunnable implements Runnable {
    public final SocketCamC820Controller.DecodeCallback listener;

    public ScanResultRunnable(SocketCamC820Controller.DecodeCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SocketCamC820Controller controller = listener.owner;
        Activity activity = controller.activityRef.get();
        // If the weakly held activity is already gone, nothing happens; in continuous mode the
        // screen stays open.
        if (activity != null && !controller.continuousScan) {
            activity.finish();
        }
    }
}
