/*
 * Routes state changes by kind: any value other than 0 and 1 posts AcceptButton updates to the
 * main thread, 1 refreshes a MenuToolPanel, and 0 marks a RoxScreenOperation dirty when the
 * preview is flagged dirty.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButtonCalls;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class RoxAcceptButtonCall implements StateChangeListener {
  public final int kind;

  public RoxAcceptButtonCall(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final void onStateChanged(final StateReader stateReader, final Object o, final boolean initial) {
    switch (this.kind) {
      default: {
        final AcceptButton acceptButton = (AcceptButton) o;
        // The two checks are independent, so one call can post both a source-info and a tool
        // update, each built with the same StateReader and run later on the main thread.
        if (stateReader.hasEvent("LoadState.SOURCE_INFO")) {
          ThreadUtils.runOnMainThread(new AcceptButtonCalls.SourceInfoUpdate(stateReader, acceptButton));
        }
        if (stateReader.hasEvent("UiStateMenu.ENTER_TOOL") || stateReader.hasEvent("UiStateMenu.LEAVE_TOOL") || stateReader.hasEvent("UiStateMenu.LEAVE_AND_REVERT_TOOL")) {
          ThreadUtils.runOnMainThread(new AcceptButtonCalls.ToolUpdate(stateReader, acceptButton));
        }
        return;
      }
      case 1: {
        ((MenuToolPanel) o).updateMenu();
        return;
      }
      case 0: {
        final RoxScreenOperation roxScreenOperation = (RoxScreenOperation) o;
        // Other events leave the screen operation as it is.
        if (stateReader.hasEvent("EditorShowState.PREVIEW_DIRTY")) {
          roxScreenOperation.flagAsDirty();
        }
        return;
      }
    }
  }
}
