package ly.img.android.pesdk.backend.layer;

import ly.img.android.opengl.egl.GLSurfaceView;
import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;

/**
 * Index 0 takes a FrameGlLayer, 1 a GlGround, any other value a TextDesignOptionToolPanel. An
 * object of another class throws ClassCastException at the cast.
 */
public final class k implements ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener {
  public final int kind;

  public k(int index) {
    kind = index;
  }

  @Override
  public final void onStateChanged(ly.img.android.pesdk.backend.model.state.manager.StateReader stateReader, Object o, boolean initialization) {
    // The index given to the constructor selects which target type this call serves.
    switch (kind) {
      case 0: {
        FrameGlLayer layer = (FrameGlLayer) o;

        if (!layer.n) {
          layer.reloadFrame();
        }
        return;
      }
      case 1: {
        GLSurfaceView view = (GlGround) o;

        // Only values of zoom below 1.01 call setFitImage(true). At 1.01 or above the state is left alone.
        if (view.getShowState().zoom < 1.01F) {
          view.getShowState().setFitImage(true);
        }
        return;
      }
      default: {
        TextDesignOptionToolPanel panel = (TextDesignOptionToolPanel) o;

        // A detached panel is left untouched. The end state is saved before uiStateMenu.openTool runs.
        if (panel.isAttached()) {
          panel.saveEndState();
          panel.uiStateMenu.openTool("imgly_tool_text_design");
        }
        return;
      }
    }
  }
}
