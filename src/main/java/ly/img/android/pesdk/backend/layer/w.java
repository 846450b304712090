/*
 * Dispatches a state-change notification by kind. An overlay layer re-renders, a text options
 * panel refreshes its history buttons from HistoryState, and a sprite-duration panel schedules its
 * init call.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class w implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public w(int index) {
    kind = index;
  }

  @Override
  public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (kind) {
      // Here render() runs without clearing imageLoaded first.
      case 0:
        ((OverlayGlLayer) o).render();
        return;
      case 1:
        ((TextOptionToolPanel) o).updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
        return;
      default: {
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) o;

        // Nothing is scheduled on the initialization call. Each later call queues initCall through
        // callDelayed with a delay of 100.
        if (!initialization) {
          stateReader.callDelayed(100, panel, ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationCalls.initCall);
        }
        return;
      }
    }
  }
}
