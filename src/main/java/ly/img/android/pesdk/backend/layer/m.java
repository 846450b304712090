package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

/**
 * Index 0 takes a FrameGlLayer, 1 a GlGround, any other value a SpriteDurationToolPanel. A
 * mismatched object throws ClassCastException at the cast.
 */
public final class m implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public m(int index) {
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
        ((GlGround) o).invalidate();
        return;
      default: {
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) o;

        // Skipped on the initialization call, so callDelayed is only reached for later events.
        if (!initialization) {
          stateReader.callDelayed(100, panel, ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationCalls.initCall);
        }
        return;
      }
    }
  }
}
