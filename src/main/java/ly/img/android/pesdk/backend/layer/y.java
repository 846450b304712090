package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

/**
 * OverlayCallRegistry registers y(0) as its init call, so case 0 also runs once during initialization.
 */
public final class y implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public y(int index) {
    kind = index;
  }

  @Override
  public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (kind) {
      case 0: {
        OverlayGlLayer layer = (OverlayGlLayer) o;

        // The two checks are not exclusive. An event set matching both calls render() twice.
        if (stateReader.hasEvent("OverlaySettings.INTENSITY") ||
            stateReader.hasEvent("OverlaySettings.BLEND_MODE")) {
          layer.render();
        }

        // Only these events clear imageLoaded before render(). Intensity and blend-mode changes leave imageLoaded as it is.
        if (stateReader.hasEvent("OverlaySettings.STATE_REVERTED") ||
            stateReader.hasEvent("OverlaySettings.BACKDROP") ||
            stateReader.hasEvent("EditorSaveState.EXPORT_DONE")) {
          layer.imageLoaded = false;
          layer.render();
        }
        return;
      }
      case 1:
        ((TextOptionToolPanel) o).updateHistoryButtons(stateReader.getStateModel(HistoryState.class));
        return;
      default: {
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) o;

        if (!initialization) {
          stateReader.callDelayed(100, panel, ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationCalls.initCall);
        }
        return;
      }
    }
  }
}
