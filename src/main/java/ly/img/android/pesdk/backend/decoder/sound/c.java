package ly.img.android.pesdk.backend.decoder.sound;

import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerPanelUpdateTask;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Kind 1: the video composition renders again.
 * Any other kind: the sticker panel runs its StickerPanelUpdateTask.
 */
public final class c extends CompositionOrStickerPanelCall {
    public c(int kind) {
        super(kind);
    }

    @Override
    ThreadUtils.MainThreadTask panelTask(StickerOptionToolPanel panel) {
        return new StickerPanelUpdateTask(panel);
    }
}
