package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

/**
 * This dispatch matches w, except that case 0 clears imageLoaded before calling render().
 */
public final class x implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public x(int index) {
    kind = index;
  }

  @Override
  public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (kind) {
      case 0: {
        OverlayGlLayer layer = (OverlayGlLayer) o;

        layer.imageLoaded = false;
        layer.render();
        return;
      }
      case 1:
        ((TextOptionToolPanel) o).updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
        return;
      default: {
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) o;

        // Skipped on the initialization call, so callDelayed only handles later events.
        if (!initialization) {
          stateReader.callDelayed(100, panel, ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationCalls.initCall);
        }
        return;
      }
    }
  }
}
