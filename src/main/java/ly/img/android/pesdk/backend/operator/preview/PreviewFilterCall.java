/*
 * Handles state changes by kind: 0 marks a GlFilterOperation dirty only for filter or intensity
 * events, 1 schedules a delayed frame update on a FrameOptionToolPanel, and any other value
 * refreshes a ProgressView's progress.
 */
package ly.img.android.pesdk.backend.operator.preview;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.ProgressState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.FramePanelCalls;
import ly.img.android.pesdk.ui.widgets.ProgressView;

public final class PreviewFilterCall implements StateChangeListener {
  public final int kind;

  public PreviewFilterCall(final int n) {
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
        final FrameOptionToolPanel frameOptionToolPanel = (FrameOptionToolPanel) o;
        // The initial delivery is skipped; later changes are deferred through callDelayed with a
        // delay of 30 instead of running at once.
        if (!initial) {
          stateReader.callDelayed(30, frameOptionToolPanel, FramePanelCalls.frameUpdateCall);
        }
        return;
      }
      case 0: {
        final GlFilterOperation glFilterOperation = (GlFilterOperation) o;
        // Any other event delivered to this listener leaves the filter untouched.
        if (stateReader.hasEvent("FilterSettings.FILTER") || stateReader.hasEvent("FilterSettings.INTENSITY")) {
          glFilterOperation.flagAsDirty();
        }
        return;
      }
    }
  }
}
