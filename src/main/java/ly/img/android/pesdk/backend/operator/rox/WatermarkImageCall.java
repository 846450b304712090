package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.p$a;
import ly.img.android.pesdk.ui.panels.p$b;
import ly.img.android.pesdk.ui.panels.p$c;
import ly.img.android.pesdk.ui.panels.p$d;
import ly.img.android.pesdk.ui.panels.p$e;
import ly.img.android.pesdk.ui.panels.p$f;
import ly.img.android.pesdk.ui.panels.p$g;
import ly.img.android.pesdk.ui.panels.p$h;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * Kind 0 targets RoxWatermarkOperation; any other kind targets a StickerOptionToolPanel.
 */
public final class WatermarkImageCall implements ly.img.android.pesdk.backend.model.d.a {
    public final int kind;

    public WatermarkImageCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(ly.img.android.pesdk.backend.model.state.manager.a stateReader, Object o, boolean flag) {
        switch (this.kind) {
            case 0:
                final RoxWatermarkOperation roxWatermarkOperation = (RoxWatermarkOperation) o;
                // All three fields are written before flagAsDirty is called; keep them ahead of
                // it.
                roxWatermarkOperation.k = null;
                roxWatermarkOperation.g_3 = false;
                roxWatermarkOperation.l = true;
                roxWatermarkOperation.flagAsDirty();
                return;
            default:
                final StickerOptionToolPanel stickerOptionToolPanel = (StickerOptionToolPanel) o;
                // Each check is independent, so one call can queue several runnables. They are
                // handed to runOnMainThread in the order of these checks.
                if (stateReader.a("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED")
                        || stateReader.a(
                                "ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED")) {
                    ThreadUtils.runOnMainThread(new p$a(
                            stickerOptionToolPanel));
                }
                if (stateReader.a("ImageStickerLayerSettings.REMOVE_BACKGROUND")) {
                    ThreadUtils.runOnMainThread(new p$b(stickerOptionToolPanel));
                }
                // UNDO and REDO also match the check for p$f below, so both runnables are queued
                // for them. HISTORY_CREATED queues only p$c.
                if (stateReader.a("HistoryState.UNDO") || stateReader.a("HistoryState.REDO") || stateReader.a("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new p$c(stateReader, stickerOptionToolPanel));
                }
                if (stateReader.a("LayerListSettings.LAYER_LIST") || stateReader.a("LayerListSettings.SELECTED_LAYER")) {
                    ThreadUtils.runOnMainThread(new p$d(stickerOptionToolPanel));
                }
                if (stateReader.a("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new p$e(stateReader, stickerOptionToolPanel));
                }
                if (stateReader.a("HistoryState.REDO") || stateReader.a("HistoryState.UNDO")) {
                    ThreadUtils.runOnMainThread(new p$f(stickerOptionToolPanel));
                }
                if (stateReader.a("ImageStickerLayerSettings.CONFIG")) {
                    ThreadUtils.runOnMainThread(new p$g(stickerOptionToolPanel));
                }
                if (stateReader.a("ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR")
                        || stateReader.a(
                                "ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR")) {
                    ThreadUtils.runOnMainThread(new p$h(stickerOptionToolPanel));
                }
                // Unlike the checks above, this one goes through stateReader.d rather than
                // runOnMainThread.
                if (stateReader.a("EditorShowState.LAYER_TOUCH_END") || stateReader.a("LayerListSettings.RESELECTED_LAYER")) {
                    stateReader.d(30, stickerOptionToolPanel, ly.img.android.pesdk.ui.panels.p.b);
                }
        }
    }
}
