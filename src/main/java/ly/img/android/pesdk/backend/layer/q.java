package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.z$a;
import ly.img.android.pesdk.ui.panels.z$b;
import ly.img.android.pesdk.ui.panels.z$c;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class q implements ly.img.android.pesdk.backend.model.d.a {
  public final int a;

  public q(int index) {
    a = index;
  }

  @Override
  public final void a(ly.img.android.pesdk.backend.model.state.manager.a stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (a) {
      case 0: {
        FrameGlLayer layer = (FrameGlLayer) o;

        if (!layer.n) {
          layer.w();
        }
        return;
      }
      case 1:
        ((GlGround) o).h(false);
        return;
      // The checks below are independent and run in this order. One call carrying several events
      // can trigger several actions.
      case 2: {
        TextOptionToolPanel panel = (TextOptionToolPanel) o;

        // Only a layer touch end hands the panel to d with z.a.
        if (stateReader.a("EditorShowState.LAYER_TOUCH_END")) {
          stateReader.d(30, panel, ly.img.android.pesdk.ui.panels.z.a);
        }
        if (stateReader.a("TextLayerSettings.CONFIG")) {
          panel.j();
        }
        // Undo, redo and history creation share one handler. It is queued with runOnMainThread
        // rather than run inside this call.
        if (stateReader.a("HistoryState.UNDO") || stateReader.a("HistoryState.REDO")
            || stateReader.a("HistoryState.HISTORY_CREATED")) {
          ThreadUtils.runOnMainThread(new z$a(stateReader, panel));
        }
        // A change to the layer list or to the selected layer queues the same z$b work.
        if (stateReader.a("LayerListSettings.LAYER_LIST") || stateReader.a("LayerListSettings.SELECTED_LAYER")) {
          ThreadUtils.runOnMainThread(new z$b(panel));
        }
        if (stateReader.a("UiStateMenu.TOOL_STACK_CHANGED")) {
          ThreadUtils.runOnMainThread(new z$c(stateReader, panel));
        }
        return;
      }
      default:
        ((SpriteDurationToolPanel) o).onMenuChanged(stateReader.c(HistoryState.class));
        return;
    }
  }
}
