package ly.img.android.pesdk.backend.decoder.sound;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.backend.operator.rox.RoxVideoCompositionOperation;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerPanelDismissTask;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Kind 1: the video composition renders again.
 * Any other kind: the sticker panel runs its StickerPanelDismissTask.
 */
public final class d implements StateChangeListener {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object target, boolean isInitCall) {
        switch (kind) {
            case 1:
                ((RoxVideoCompositionOperation) target).flagAsDirty();
                return;
            default:
                ThreadUtils.runOnMainThread(new StickerPanelDismissTask((StickerOptionToolPanel) target));
        }
    }
}
