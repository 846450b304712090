/*
 * Dispatches a state change by kind. Kind 0 marks a RoxClarityOperation dirty with no event check.
 * Kind 1 queues an i$a runnable for a FrameToolPanel when TransformSettings.ASPECT is pending. Any
 * other kind passes the UiStateMenu model to a ToolContainer.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;
import ly.img.android.pesdk.ui.panels.i$a;
import ly.img.android.pesdk.ui.widgets.ToolContainer;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class ClarityToolCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public ClarityToolCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, final Object o, final boolean flag) {
        switch (this.kind) {
            case 0:
                ((RoxClarityOperation) o).flagAsDirty();
                return;
            case 1:
                final FrameToolPanel frameToolPanel = (FrameToolPanel) o;
                if (stateReader.hasEvent("TransformSettings.ASPECT")) {
                    ThreadUtils.runOnMainThread(new i$a(frameToolPanel, stateReader));
                }
                return;
            default:
                final ToolContainer toolContainer = (ToolContainer) o;
                // The ToolContainer is updated only when flag is false; with flag true the call
                // returns without touching it.
                if (!flag) {
                    toolContainer.c(stateReader.getStateModel(UiStateMenu.class));
                }
        }
    }
}
