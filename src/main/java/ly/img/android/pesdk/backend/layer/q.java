/*
 * Dispatches a state-change notification by kind to a frame layer, a ground view, a text options
 * panel or a sprite-duration panel. For the text panel one notification may carry several events.
 * Each hasEvent check is tested on its own, so a single call can schedule a delayed save, update
 * the config at once and post up to three tasks to the main thread, in that order.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextHistoryTask;
import ly.img.android.pesdk.ui.panels.TextRefreshTask;
import ly.img.android.pesdk.ui.panels.TextEventTask;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

public final class q implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public q(int index) {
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
      case 2: {
        TextOptionToolPanel panel = (TextOptionToolPanel) o;

        // Only a layer touch end hands the panel to callDelayed with TextLayerCalls.textSaveCall.
        if (stateReader.hasEvent("EditorShowState.LAYER_TOUCH_END")) {
          stateReader.callDelayed(30, panel, ly.img.android.pesdk.ui.panels.TextLayerCalls.textSaveCall);
        }
        // The config update runs directly on the calling thread; it is not posted like the tasks
        // below.
        if (stateReader.hasEvent("TextLayerSettings.CONFIG")) {
          panel.updateConfig();
        }
        // Undo, redo and history creation share one TextHistoryTask, so a notification carrying
        // two of them still posts only one task.
        if (stateReader.hasEvent("HistoryState.UNDO") || stateReader.hasEvent("HistoryState.REDO")
            || stateReader.hasEvent("HistoryState.HISTORY_CREATED")) {
          ThreadUtils.runOnMainThread(new TextHistoryTask(stateReader, panel));
        }
        // A change to the layer list or to the selected layer queues the same TextRefreshTask work.
        if (stateReader.hasEvent("LayerListSettings.LAYER_LIST") || stateReader.hasEvent("LayerListSettings.SELECTED_LAYER")) {
          ThreadUtils.runOnMainThread(new TextRefreshTask(panel));
        }
        if (stateReader.hasEvent("UiStateMenu.TOOL_STACK_CHANGED")) {
          ThreadUtils.runOnMainThread(new TextEventTask(stateReader, panel));
        }
        return;
      }
      // Any kind other than 0, 1 or 2 passes the HistoryState model to the sprite-duration panel.
      default:
        ((SpriteDurationToolPanel) o).onMenuChanged(stateReader.getStateModel(HistoryState.class));
        return;
    }
  }
}
