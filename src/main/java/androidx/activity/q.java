/*
 * A Runnable that holds one target and picks its work by kind: 0 reports through
 * FullyDrawnReporter, 1 calls A on a media source, 2 calls BBDeviceController.V, and anything else
 * calls d on a sticker panel's e field. The target's type must match the kind, or run fails with
 * ClassCastException.
 */
package androidx.activity;

import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import com.stripe.bbpos.bbdevice.BBDeviceController;

import ly.img.android.pesdk.ui.panels.StickerToolPanel;

public final class q implements Runnable {
    public final int kind;
    public final Object b;

    public q(Object target, int kind) {
        this.kind = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        // No result is kept, so each run simply repeats the selected call.
        switch (this.kind) {
            case 0:
                FullyDrawnReporter.report((FullyDrawnReporter) this.b);
                return;
            case 1:
                ((SsMediaSource) this.b).A();
                return;
            case 2:
                BBDeviceController.V((BBDeviceController) this.b);
                return;
            // Catches every kind other than 0, 1 and 2, not only 3.
            default:
                ((StickerToolPanel) this.b).e.d();
                return;
        }
    }
}
