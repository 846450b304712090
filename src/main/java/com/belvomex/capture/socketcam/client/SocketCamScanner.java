/*
 * Extends the barcode capture manager so each decoded result, after the base handling, also
 * schedules UI work for the C820 controller and reaches the scan engine. handleResult posts a
 * ScanResultRunnable on the controller activity's UI thread, then passes the result's bytes and
 * this handle to the engine. The constructor sets none of the three fields, and a null viewHolder
 * or engine skips its step.
 */
package com.belvomex.capture.socketcam.client;

import android.app.Activity;

import com.google.zxing.i;
import com.belvomex.capture.socketcam.engine.ScanEngine;
import com.belvomex.capture.socketcam.view.ScanResultRunnable;
import com.belvomex.capture.socketcam.zxing.scanner.DecoratedBarcodeView;
import com.belvomex.capture.socketcam.zxing.scanner.ScanResult;
import com.belvomex.capture.socketcam.zxing.scanner.CaptureManager;
import com.belvomex.capture.socketcam.view.SocketCamC820Controller;

public final class SocketCamScanner extends CaptureManager {

    public SocketCamC820Controller.DecodeCallback viewHolder;
    public ScanEngine engine;
    public int handle;

    @Override
    public final void handleResult(ScanResult scanResult) {
        super.handleResult(scanResult);
        SocketCamC820Controller.DecodeCallback holder = this.viewHolder;
        if (holder != null) {
            holder.owner.activityRef.get().runOnUiThread(new ScanResultRunnable(holder));
        }
        i result = scanResult.result;
        byte[] data = result.a.getBytes();
        ScanEngine scanEngine = this.engine;
        if (scanEngine != null) {
            // handle is passed unchanged so the engine can tell which device produced the scan.
            scanEngine.onBarcodeScanned(this.handle, data, result.d);
        }
    }

    public SocketCamScanner(Activity activity, DecoratedBarcodeView scannerView) {
        super(activity, scannerView);
    }
}
