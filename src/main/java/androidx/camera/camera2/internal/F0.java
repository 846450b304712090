/*
 * Runs one of two deferred actions chosen by kind. Kind 0 calls clear() on b, and any other kind
 * calls d() on the e field of a StickerToolPanel held in b.
 */
package androidx.camera.camera2.internal;

public final class F0 implements Runnable {
    public final int kind;
    public final Object b;

    /**
     * The target comes before the opcode here, the reverse of the order used by E and G.
     */
    public F0(Object target, int opcode) {
        this.kind = opcode;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                androidx.camera.core.V.i memoryCache = (androidx.camera.core.V.i) b;
                memoryCache.clear();
                break;
            }
            default: {
                ly.img.android.pesdk.ui.panels.StickerToolPanel panel = (ly.img.android.pesdk.ui.panels.StickerToolPanel) b;
                panel.e.d();
                break;
            }
        }
    }
}
