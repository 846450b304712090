/*
 * Dispatches by kind: 0 marks a RoxScreenOperation dirty on every event, 1 refreshes a
 * MenuToolPanel's menu, and any other value schedules the accept button's update call.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButton;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptButtonCalls;

public final class RoxScreenDirtyCall implements StateChangeListener {
  public final int kind;

  public RoxScreenDirtyCall(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final void onStateChanged(final StateReader stateReader, final Object o, final boolean initial) {
    switch (this.kind) {
      default: {
        // Deferred through the StateReader with a delay of 30 rather than run at once.
        stateReader.callDelayed(30, (AcceptButton) o, AcceptButtonCalls.acceptUpdateCall);
        return;
      }
      case 1: {
        ((MenuToolPanel) o).updateMenu();
        return;
      }
      case 0: {
        ((RoxScreenOperation) o).flagAsDirty();
        return;
      }
    }
  }
}
