/*
 * Dispatches a state-change notification by kind to an overlay layer, a texture view, a text
 * options panel or a sprite-duration panel. Each branch does one short action, and none reads the
 * initialization flag.
 */
package ly.img.android.pesdk.backend.layer;

import android.view.View;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.views.abstracts.ImgLyUITextureView;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class u implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public u(int index) {
    kind = index;
  }

  @Override
  public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (kind) {
      case 0: {
        OverlayGlLayer layer = (OverlayGlLayer) o;

        // As in t, imageLoaded is cleared before render() is called.
        layer.imageLoaded = false;
        layer.render();
        return;
      }
      case 1: {
        View view = (ImgLyUITextureView) o;
        // The task is posted to the view's queue instead of running inside this callback, so it
        // runs later on the UI thread.
        view.post(new com.facebook.react.uimanager.events.i(view, 3));
        return;
      }
      case 2:
        ((TextOptionToolPanel) o).updateConfig();
        return;
      // HistoryState is fetched from the state reader on every call and handed to onMenuChanged.
      default:
        ((SpriteDurationToolPanel) o).onMenuChanged(stateReader.getStateModel(HistoryState.class));
        return;
    }
  }
}
