/*
 * Device type 820 of ScanEngine, named "SocketCam C820"; it inherits all property handling, and
 * only the screen class it opens differs.
 */
package com.belvomex.capture.socketcam.engine;

import android.app.Activity;
import android.content.Context;

import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.client.SocketCamClient;
import com.belvomex.capture.socketcam.view.SocketCamC820Activity;

import java.lang.ref.WeakReference;

/**
 * The camera scanner that decodes with the embedded barcode reader. The last client built sets
 * INSTANCE, which its scanner screen uses.
 */
public final class C820Engine extends ScanEngine {
    /**
     * ScannerView reads this to find which symbologies to decode, so it must be set before that
     * screen sets up its decoder.
     */
    public static C820Engine INSTANCE;

    public C820Engine(WeakReference<Context> contextRef, SocketCamClient client,
                      CaptureExtension.StatusCallback callback) {
        super(contextRef, client, callback);
    }

    @Override
    public int getDeviceType() {
        return 820;
    }

    @Override
    public String getName() {
        return "SocketCam C820";
    }

    @Override
    protected Class<? extends Activity> getActivityClass() {
        // ScanEngine.setProperty opens this activity when the trigger is set.
        return SocketCamC820Activity.class;
    }
}
