/*
 * Extends the decorated barcode view with one setup step that passes the device's enabled data
 * source ids to its decoder.
 */
package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvomex.capture.socketcam.engine.C820Engine;
import com.belvomex.capture.socketcam.zxing.scanner.DecoratedBarcodeView;

/**
 * The camera view of the C820 screen; it decodes the symbologies enabled for its device.
 */
public final class ScannerView extends DecoratedBarcodeView {
    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setupDecoderForDeviceHandle(int deviceHandle) {
        // Needs C820Engine.INSTANCE to be set first; with no source enabled, the list passed is
        // empty.
        barcodeView.setDecoderFormats(C820Engine.INSTANCE.getEnabledSymbologies(deviceHandle));
    }
}
