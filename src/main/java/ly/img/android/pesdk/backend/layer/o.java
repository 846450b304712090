/*
 * Routes a state-change notification to one of four targets chosen by kind. A frame layer renders
 * unless n is set, a ground view updates its render state, a text panel handles a selected-layer
 * change, and a sprite-duration panel handles a play-state change.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class o implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public o(int index) {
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
        return;
      }
      case 1:
        ((GlGround) o).updateRenderState(false);
        return;
      case 2:
        ((TextOptionToolPanel) o).onSelectedLayerChanged();
        return;
      // Every kind other than 0, 1 and 2 lands here, so o must be a SpriteDurationToolPanel or the
      // cast throws.
      default:
        ((SpriteDurationToolPanel) o).onPlayStateChanged();
        return;
    }
  }
}
