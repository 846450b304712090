/*
 * Main-thread task whose run only invalidates the TransformUILayer given at construction; it holds
 * no other state.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformInvalidateRunnable extends ThreadUtils.MainThreadTask {
    public final TransformUILayer layer;

    public TransformInvalidateRunnable(TransformUILayer layer) {
        this.layer = layer;
    }

    @Override
    public final void run() {
        layer.invalidateLayer();
    }
}
