package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class p implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public p(int index) {
    kind = index;
  }

  @Override
  public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (kind) {
      case 0: {
        FrameGlLayer layer = (FrameGlLayer) o;

        if (!layer.n) {
          layer.render();
        }
        // n is read again after render(). If render() sets n, reloadFrame is skipped, so merging the two checks would
        // change behaviour.
        if (!layer.n) {
          layer.reloadFrame();
        }
        return;
      }
      case 1: {
        GlGround ground = (GlGround) o;

        // On the initialization call neither step runs. Otherwise b_3 is set before updateRenderState(true) is
        // called; keep that order.
        if (!initialization) {
          ground.b_3 = true;
          ground.updateRenderState(true);
        }
        return;
      }
      // This uses the same 30 and TextLayerCalls.textSyncCall shape as the other text-panel calls to callDelayed.
      case 2:
        stateReader.callDelayed(30, (TextOptionToolPanel) o, ly.img.android.pesdk.ui.panels.TextLayerCalls.textSyncCall);
        return;
      default:
        ((SpriteDurationToolPanel) o).onMenuChanged(stateReader.getStateModel(HistoryState.class));
        return;
    }
  }
}
