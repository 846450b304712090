package ly.img.android.pesdk.backend.decoder.sound;

import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerPanelColorTask;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Kind 1: the video composition renders again.
 * Any other kind: the sticker panel runs its StickerPanelColorTask.
 */
public final class d extends CompositionOrStickerPanelCall {
    public d(int kind) {
        super(kind);
    }

    @Override
    ThreadUtils.MainThreadTask panelTask(StickerOptionToolPanel panel) {
        return new StickerPanelColorTask(panel);
    }
}
