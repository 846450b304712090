/*
 * Dispatches by kind: 0 refreshes a RoxVideoCompositionOperation's composition with false, 1
 * schedules the sticker panel's save call, and any other value schedules the accept text button's
 * update call; both scheduled calls use a delay of 30.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.StickerOptionToolPanel;
import ly.img.android.pesdk.ui.panels.StickerPanelCalls;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptTextButton;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptTextButtonCalls;

public final class RoxVideoCompositionCall implements StateChangeListener {
  public final int kind;

  public RoxVideoCompositionCall(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final void onStateChanged(final StateReader stateReader, final Object o, final boolean initial) {
    switch (this.kind) {
      default: {
        stateReader.callDelayed(30, (AcceptTextButton) o, AcceptTextButtonCalls.acceptUpdateCall);
        return;
      }
      case 1: {
        // Deferred through the StateReader like the button update, not called directly on the
        // panel.
        stateReader.callDelayed(30, (StickerOptionToolPanel) o, StickerPanelCalls.stickerSaveCall);
        return;
      }
      case 0: {
        ((RoxVideoCompositionOperation) o).refreshComposition(false);
        return;
      }
    }
  }
}
