/*
 * Dispatches a state change by kind. Kind 0, the WatermarkSettings.ALIGNMENT listener in
 * WatermarkCallRegistry, marks a RoxWatermarkOperation dirty with no further check. Kind 1
 * schedules stickerSyncCall for a StickerOptionToolPanel, with 30 as the first argument of
 * callDelayed. Other kinds queue i$a for a CancelTextButton when a tool is entered or left.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.CancelTextButton;
import ly.img.android.pesdk.ui.widgets.buttons.i$a;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class WatermarkAlignmentCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public WatermarkAlignmentCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean flag) {
        switch (this.kind) {
            case 0:
                ((RoxWatermarkOperation) o).flagAsDirty();
                return;
            case 1:
                stateReader.callDelayed(30, (StickerOptionToolPanel) o, ly.img.android.pesdk.ui.panels.StickerPanelCalls.stickerSyncCall);
                return;
            default:
                CancelTextButton cancelTextButton = (CancelTextButton) o;
                // The three events are joined with OR, so a notification carrying both ENTER_TOOL
                // and LEAVE_TOOL still queues just one i$a.
                if (stateReader.hasEvent("UiStateMenu.ENTER_TOOL") || stateReader.hasEvent("UiStateMenu.LEAVE_TOOL") || stateReader.hasEvent("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
                    ThreadUtils.runOnMainThread(new i$a(stateReader, cancelTextButton));
                }
        }
    }
}
