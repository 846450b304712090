// Stand-in for the camera view (zxing-android-embedded's DecoratedBarcodeView, vendored in the capture SDK): a device; shows no preview and records what it was asked.
package com.belvomex.capture.socketcam.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collection;

public class DecoratedBarcodeView extends FrameLayout {
    public final BarcodeView barcodeView;

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barcodeView = new BarcodeView(context);
        addView(barcodeView);
    }

    /**
     * In zxing-android-embedded, pause closes the camera and resume reopens it; here each only
     * flips previewActive.
     */
    public void pause() {
        barcodeView.previewActive = false;
    }

    public void resume() {
        barcodeView.previewActive = true;
    }

    public static final class BarcodeView extends View {
        public boolean previewActive;
        public boolean torch;
        public Collection<Long> decoderFormats;

        public BarcodeView(Context context) {
            super(context);
        }

        public void setTorch(boolean on) {
            torch = on;
        }

        public void setDecoderFormats(Collection<Long> formats) {
            decoderFormats = formats;
        }
    }
}
