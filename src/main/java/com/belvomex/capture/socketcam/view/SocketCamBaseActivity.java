/*
 * Reads the launch extras into fields during onCreate, so subclasses can use them after calling
 * super.onCreate.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * A scanner screen for one device: the engine that starts it passes the device handle and whether
 * to scan continuously.
 */
public class SocketCamBaseActivity extends Activity {
    public static final String EXTRA_DEVICE_HANDLE = "EXTRA_DEVICE_HANDLE";
    public static final String EXTRA_CONTINUOUS_SCAN = "EXTRA_CONTINUOUS_SCAN";

    public int deviceHandle;
    public boolean continuousScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing handle defaults to 0 and a missing flag to false, which is a single scan.
        deviceHandle = intent.getIntExtra(EXTRA_DEVICE_HANDLE, 0);
        continuousScan = intent.getBooleanExtra(EXTRA_CONTINUOUS_SCAN, false);
    }
}
