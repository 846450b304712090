package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class t implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public t(int index) {
    kind = index;
  }

  @Override
  public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (kind) {
      // imageLoaded is cleared before render() is called. Keep this order.
      case 0: {
        OverlayGlLayer layer = (OverlayGlLayer) o;
        layer.imageLoaded = false;
        layer.render();
        return;
      }
      case 1: {
        GlGround ground = (GlGround) o;
        // k() runs before updateRenderState(false). Neither step depends on the initialization flag.
        ground.k();
        ground.updateRenderState(false);
        return;
      }
      case 2:
        // This uses the same 30 and TextLayerCalls.textSaveCall as the layer-touch-end branch in q.
        stateReader.callDelayed(30, (TextOptionToolPanel) o, ly.img.android.pesdk.ui.panels.TextLayerCalls.textSaveCall);
        return;
      default:
        ((SpriteDurationToolPanel) o).onMenuChanged(stateReader.getStateModel(HistoryState.class));
        return;
    }
  }
}
