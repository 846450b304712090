/*
 * Two branches by kind: 0 marks a RoxSharpnessOperation dirty on every event, and any other value
 * refreshes a MenuToolPanel's menu.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;

public final class RoxSharpnessCall implements StateChangeListener {
  public final int kind;

  public RoxSharpnessCall(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final void onStateChanged(final StateReader stateReader, final Object o, final boolean initial) {
    switch (this.kind) {
      // There is no case 1, so kind 1 ends up here as well.
      default: {
        ((MenuToolPanel) o).updateMenu();
        return;
      }
      case 0: {
        ((RoxSharpnessOperation) o).flagAsDirty();
        return;
      }
    }
  }
}
