/*
 * Sends a state change to a panel according to an integer fixed at construction, and ignores the
 * reader and the init flag.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;

/**
 * Kind 0 does nothing; kind 1 brings a StickerOptionToolPanel up to the selected layer.
 */
public final class K implements StateChangeListener {
    public final int kind;

    public K(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        // Every kind other than 1 returns without touching target; for kind 1, a target that is
        // not a StickerOptionToolPanel throws ClassCastException.
        if (kind == 1) {
            ((StickerOptionToolPanel) target).onSelectedLayerChanged();
        }
    }
}
