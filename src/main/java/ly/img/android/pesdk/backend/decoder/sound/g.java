/*
 * Does what f does: kind 1 marks the video composition dirty, and every other kind posts a new
 * StickerPanelResetTask for the panel to the main thread.
 */
package ly.img.android.pesdk.backend.decoder.sound;

import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerPanelResetTask;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Kind 1: the video composition renders again.
 * Any other kind: the sticker panel runs its StickerPanelResetTask.
 */
public final class g extends CompositionOrStickerPanelCall {
    public g(int kind) {
        super(kind);
    }

    @Override
    ThreadUtils.MainThreadTask panelTask(StickerOptionToolPanel panel) {
        return new StickerPanelResetTask(panel);
    }
}
