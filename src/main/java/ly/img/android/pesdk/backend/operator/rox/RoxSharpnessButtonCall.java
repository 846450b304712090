/*
 * Dispatches by kind: 0 marks a RoxSharpnessOperation dirty on sharpness changes, 1 refreshes a
 * MenuToolPanel, and any other value sets an AcceptTextButton's visibility from the loaded source
 * type.
 */
package ly.img.android.pesdk.backend.operator.rox;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.LoadState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.MenuToolPanel;
import ly.img.android.pesdk.ui.widgets.buttons.AcceptTextButton;

public final class RoxSharpnessButtonCall implements StateChangeListener {
  public final int kind;

  public RoxSharpnessButtonCall(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final void onStateChanged(final StateReader stateReader, final Object o, final boolean initial) {
    switch (this.kind) {
      default: {
        ((AcceptTextButton) o).setVisibility((stateReader.getStateModel(LoadState.class).sourceType == LoadState.SourceType.BROKEN) ? 4 : 0);
        return;
      }
      case 1: {
        ((MenuToolPanel) o).updateMenu();
        return;
      }
      case 0: {
        final RoxSharpnessOperation roxSharpnessOperation = (RoxSharpnessOperation) o;
        // Other events leave the operation untouched.
        if (stateReader.hasEvent("ColorAdjustmentSettings.SHARPNESS")) {
          roxSharpnessOperation.flagAsDirty();
        }
        return;
      }
    }
  }
}
