/*
 * Handles a state change for one of two targets picked by kind. Kind 0 marks a RoxClarityOperation
 * dirty, but only when the ColorAdjustmentSettings.CLARITY event is pending. Any other kind hands
 * a d$a runnable for a ToolContainer to ThreadUtils.runOnMainThread once the tool stack has
 * changed. Both branches cast o, so kind and target type must agree or the cast throws.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.ui.widgets.ToolContainer;
import ly.img.android.pesdk.ui.widgets.d$a;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class ClarityDirtyCall implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
    public final int kind;

    public ClarityDirtyCall(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(final ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, final Object o, final boolean flag) {
        switch (this.kind) {
            case 0:
                final RoxClarityOperation roxClarityOperation = (RoxClarityOperation) o;
                if (stateReader.hasEvent("ColorAdjustmentSettings.CLARITY")) {
                    roxClarityOperation.flagAsDirty();
                }
                return;
            default:
                final ToolContainer toolContainer = (ToolContainer) o;
                if (stateReader.hasEvent("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new d$a(toolContainer, stateReader));
                }
        }
    }
}
