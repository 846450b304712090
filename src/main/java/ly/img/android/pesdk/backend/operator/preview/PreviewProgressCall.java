/*
 * Same dispatch as PreviewDirtyCall except for the fallback kind: 0 flags a GlFilterOperation
 * dirty, 1 updates frame options, and any other value passes ProgressState to a ProgressView's
 * updateProgress.
 */
package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.widgets.ProgressView;

public final class PreviewProgressCall implements StateChangeListener {
  public final int kind;

  public PreviewProgressCall(final int n) {
    super();
    this.kind = n;
  }

  @Override
  public final void onStateChanged(final StateReader stateReader, final Object o, final boolean initial) {
    switch (this.kind) {
      default: {
        ((ProgressView) o).updateProgress(stateReader.getStateModel(ProgressState.class));
        return;
      }
      case 1: {
        ((FrameOptionToolPanel) o).updateFrameOptions();
        return;
      }
      // Flags dirty on every delivered event, with no event check.
      case 0: {
        ((GlFilterOperation) o).flagAsDirty();
        return;
      }
    }
  }
}
