/*
 * Dispatches a state-change notification by kind to an overlay layer, a texture view, a text
 * options panel or a sprite-duration panel. The overlay branch renders without clearing
 * imageLoaded. The view and sprite-duration branches act only when the reader reports particular
 * events, so a notification without those events does nothing for them.
 */
package ly.img.android.pesdk.backend.layer;

import android.view.View;

import ly.img.android.pesdk.backend.views.abstracts.ImgLyUITextureView;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.b$a;

public final class v implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public v(int index) {
    kind = index;
  }

  @Override
  public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (kind) {
      case 0:
        ((OverlayGlLayer) o).render();
        return;
      case 1: {
        View view = (ImgLyUITextureView) o;

        // Only a resume event posts the task to the view; any other event reaching this branch is
        // ignored.
        if (stateReader.hasEvent("EditorShowState.RESUME")) {
          view.post(new com.facebook.react.uimanager.events.i(view, 3));
        }
        return;
      }
      case 2: {
        TextOptionToolPanel panel = (TextOptionToolPanel) o;

        // A detached panel skips both steps. The end state is saved before getUiStateMenu().openTool is called.
        if (panel.isAttached()) {
          panel.saveEndState();
          panel.getUiStateMenu().openTool("imgly_tool_text");
        }
        return;
      }
      default: {
        SpriteDurationToolPanel panel = (SpriteDurationToolPanel) o;

        // Starting or stopping playback calls onPlayStateChanged at once, on the calling thread.
        if (stateReader.hasEvent("VideoState.VIDEO_START") || stateReader.hasEvent("VideoState.VIDEO_STOP")) {
          panel.onPlayStateChanged();
        }
        // Video start and stop appear in both checks, so such an event both calls
        // onPlayStateChanged and posts the main-thread task, while undo, redo or history creation
        // only post the task.
        if (stateReader.hasEvent("HistoryState.UNDO") || stateReader.hasEvent("HistoryState.REDO")
            || stateReader.hasEvent("HistoryState.HISTORY_CREATED")
            || stateReader.hasEvent("VideoState.VIDEO_START") || stateReader.hasEvent("VideoState.VIDEO_STOP")) {
          // At most one task is posted per notification, however many of the five events are
          // present.
          ThreadUtils.runOnMainThread(new b$a(panel, stateReader));
        }
        return;
      }
    }
  }
}
