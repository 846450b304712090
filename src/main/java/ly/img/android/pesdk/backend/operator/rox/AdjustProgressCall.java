/*
 * Routes one state-change notification to a target chosen by kind. Kind 0 marks a
 * RoxAdjustOperation dirty with no event check, and it is the listener ColorAdjustmentCallRegistry
 * maps to ColorAdjustmentSettings.PREVIEW_DIRTY. Kind 1 checks a FrameOptionToolPanel's pending
 * events and hands the matching runnables to ThreadUtils.runOnMainThread. Every other kind passes
 * the ProgressState model to a ProgressView.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.h$a;
import ly.img.android.pesdk.ui.panels.h$b;
import ly.img.android.pesdk.ui.panels.h$c;
import ly.img.android.pesdk.ui.panels.h$d;
import ly.img.android.pesdk.ui.widgets.ProgressView;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class AdjustProgressCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    /**
     * Fixed at construction. It must match the runtime type of the object passed as o, because
     * each branch casts o and a mismatch throws ClassCastException.
     */
    public final int kind;

    public AdjustProgressCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, final Object o, final boolean flag) {
        switch (this.kind) {
            case 0:
                ((RoxAdjustOperation) o).flagAsDirty();
                return;
            case 1:
                final FrameOptionToolPanel frameOptionToolPanel = (FrameOptionToolPanel) o;
                // The four checks are independent. One notification carrying both
                // HistoryState.UNDO and FrameSettings.FRAME_CONFIG hands h$a and then h$c to
                // runOnMainThread.
                if (stateReader.hasEvent("HistoryState.UNDO") || stateReader.hasEvent("HistoryState.REDO") || stateReader.hasEvent("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new h$a(stateReader, frameOptionToolPanel));
                }
                if (stateReader.hasEvent("LayerListSettings.LAYER_LIST") || stateReader.hasEvent("LayerListSettings.SELECTED_LAYER")) {
                    ThreadUtils.runOnMainThread(new h$b(frameOptionToolPanel));
                }
                if (stateReader.hasEvent("FrameSettings.FRAME_CONFIG")) {
                    ThreadUtils.runOnMainThread(new h$c(frameOptionToolPanel));
                }
                if (stateReader.hasEvent("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new h$d(stateReader, frameOptionToolPanel));
                }
                return;
            // Any kind other than 0 or 1, such as 2 or -1, lands here.
            default:
                ((ProgressView) o).d(stateReader.getStateModel(ProgressState.class));
        }
    }
}
