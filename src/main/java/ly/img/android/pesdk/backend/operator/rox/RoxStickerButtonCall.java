/*
 * Dispatches by kind: any value other than 0 and 1 posts AcceptTextButton updates to the main
 * thread, 1 refreshes a StickerOptionToolPanel's history buttons and options, and 0 schedules
 * VideoCompositionCallRegistry.emptyCall on a RoxVideoCompositionOperation.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptTextButton;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptTextButtonCalls;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class RoxStickerButtonCall implements StateChangeListener {
  public final int kind;

  public RoxStickerButtonCall(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final void onStateChanged(final StateReader stateReader, final Object o, final boolean initial) {
    switch (this.kind) {
      default: {
        final AcceptTextButton acceptTextButton = (AcceptTextButton) o;
        // Independent checks: a call carrying both a source-info and a tool event posts two
        // updates, each built with the same StateReader.
        if (stateReader.hasEvent("LoadState.SOURCE_INFO")) {
          ThreadUtils.runOnMainThread(new AcceptTextButtonCalls.SourceInfoUpdate(stateReader, acceptTextButton));
        }
        if (stateReader.hasEvent("UiStateMenu.ENTER_TOOL") || stateReader.hasEvent("UiStateMenu.LEAVE_TOOL") || stateReader.hasEvent("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
          ThreadUtils.runOnMainThread(new AcceptTextButtonCalls.ToolUpdate(stateReader, acceptTextButton));
        }
        return;
      }
      case 1: {
        final StickerOptionToolPanel stickerOptionToolPanel = (StickerOptionToolPanel) o;
        // History buttons are refreshed from the current HistoryState before the options.
        stickerOptionToolPanel.updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
        stickerOptionToolPanel.updateOptions();
        return;
      }
      case 0: {
        // Uses a delay of 1000, far longer than the 30 used by the button calls in this package.
        stateReader.callDelayed(1000, (RoxVideoCompositionOperation) o, VideoCompositionCallRegistry.emptyCall);
        return;
      }
    }
  }
}
