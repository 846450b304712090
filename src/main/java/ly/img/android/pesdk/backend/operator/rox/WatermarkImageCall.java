/*
 * Kind 0 is the WatermarkSettings.IMAGE listener in WatermarkCallRegistry. It clears k, sets g_3
 * false and l true on the RoxWatermarkOperation, and only then marks it dirty. Any other kind
 * reacts to the pending events of a StickerOptionToolPanel: each group of related events hands its
 * own sticker-panel task to ThreadUtils.runOnMainThread. The checks are independent, so one
 * notification can produce several tasks, passed on in the order the checks appear.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerPanelRefreshTask;
import ly.img.android.pesdk.ui.panels.StickerPanelUpdateTask;
import ly.img.android.pesdk.ui.panels.StickerPanelHistoryTask;
import ly.img.android.pesdk.ui.panels.StickerPanelResetTask;
import ly.img.android.pesdk.ui.panels.StickerPanelEventTask;
import ly.img.android.pesdk.ui.panels.StickerPanelSyncTask;
import ly.img.android.pesdk.ui.panels.StickerPanelRefreshIfReadyTask;
import ly.img.android.pesdk.ui.panels.StickerPanelColorTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class WatermarkImageCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public WatermarkImageCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean flag) {
        switch (this.kind) {
            case 0:
                final RoxWatermarkOperation roxWatermarkOperation = (RoxWatermarkOperation) o;
                roxWatermarkOperation.k = null;
                roxWatermarkOperation.g_3 = false;
                roxWatermarkOperation.l = true;
                roxWatermarkOperation.flagAsDirty();
                return;
            default:
                final StickerOptionToolPanel stickerOptionToolPanel = (StickerOptionToolPanel) o;
                // BG_REMOVAL_SUPPORTED and BG_REMOVAL_UNSUPPORTED share one check, so either of
                // them, or both together, queue a single StickerPanelRefreshTask.
                if (stateReader.hasEvent("ImageStickerLayerSettings.BG_REMOVAL_SUPPORTED")
                        || stateReader.hasEvent(
                                "ImageStickerLayerSettings.BG_REMOVAL_UNSUPPORTED")) {
                    ThreadUtils.runOnMainThread(new StickerPanelRefreshTask(
                            stickerOptionToolPanel));
                }
                if (stateReader.hasEvent("ImageStickerLayerSettings.REMOVE_BACKGROUND")) {
                    ThreadUtils.runOnMainThread(new StickerPanelUpdateTask(stickerOptionToolPanel));
                }
                // UNDO and REDO also match the check for StickerPanelSyncTask below, so both runnables are queued
                // for them. HISTORY_CREATED queues only StickerPanelHistoryTask.
                if (stateReader.hasEvent("HistoryState.UNDO") || stateReader.hasEvent("HistoryState.REDO") || stateReader.hasEvent("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new StickerPanelHistoryTask(stateReader, stickerOptionToolPanel));
                }
                // For example, a notification with LayerListSettings.SELECTED_LAYER and
                // ImageStickerLayerSettings.CONFIG passes StickerPanelResetTask and then
                // StickerPanelRefreshIfReadyTask to runOnMainThread, and nothing else.
                if (stateReader.hasEvent("LayerListSettings.LAYER_LIST") || stateReader.hasEvent("LayerListSettings.SELECTED_LAYER")) {
                    ThreadUtils.runOnMainThread(new StickerPanelResetTask(stickerOptionToolPanel));
                }
                if (stateReader.hasEvent("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new StickerPanelEventTask(stateReader, stickerOptionToolPanel));
                }
                if (stateReader.hasEvent("HistoryState.REDO") || stateReader.hasEvent("HistoryState.UNDO")) {
                    ThreadUtils.runOnMainThread(new StickerPanelSyncTask(stickerOptionToolPanel));
                }
                if (stateReader.hasEvent("ImageStickerLayerSettings.CONFIG")) {
                    ThreadUtils.runOnMainThread(new StickerPanelRefreshIfReadyTask(stickerOptionToolPanel));
                }
                // Either sprite color event queues one StickerPanelColorTask; both together still
                // queue only one.
                if (stateReader.hasEvent("ImageStickerLayerSettings.SpriteLayer.COLORIZE_COLOR")
                        || stateReader.hasEvent(
                                "ImageStickerLayerSettings.SpriteLayer.SOLID_COLOR")) {
                    ThreadUtils.runOnMainThread(new StickerPanelColorTask(stickerOptionToolPanel));
                }
                // Unlike the checks above, this one goes through stateReader.callDelayed rather than
                // runOnMainThread.
                if (stateReader.hasEvent("EditorShowState.LAYER_TOUCH_END") || stateReader.hasEvent("LayerListSettings.RESELECTED_LAYER")) {
                    stateReader.callDelayed(30, stickerOptionToolPanel, ly.img.android.pesdk.ui.panels.StickerPanelCalls.stickerSaveCall);
                }
        }
    }
}
