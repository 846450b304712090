/*
 * Device type 860 of ScanEngine, named "SocketCam C860"; it inherits the trigger and data source
 * handling and opens its own screen.
 */
package com.belvomex.capture.socketcam.engine;

import android.app.Activity;
import android.content.Context;

import com.belvomex.capture.socketcam.client.CaptureExtension;
import com.belvomex.capture.socketcam.client.SocketCamClient;
import com.belvomex.capture.socketcam.view.SocketCamC860Activity;

import java.lang.ref.WeakReference;

/**
 * The camera scanner that decodes with the licensed decoder; a client registers it only when the
 * companion supports it. The last client built sets INSTANCE, which its scanner screen uses.
 */
public final class C860Engine extends ScanEngine {
    /**
     * Assigned outside this class; it stays null until then.
     */
    public static C860Engine INSTANCE;

    public C860Engine(WeakReference<Context> contextRef, SocketCamClient client,
                      CaptureExtension.StatusCallback callback) {
        super(contextRef, client, callback);
    }

    @Override
    public int getDeviceType() {
        return 860;
    }

    @Override
    public String getName() {
        return "SocketCam C860";
    }

    @Override
    protected Class<? extends Activity> getActivityClass() {
        // The screen that setProperty opens on a valid trigger value, 1 or 2.
        return SocketCamC860Activity.class;
    }
}
