/*
 * Dispatches a state change by callType: 0 updates a FocusUILayer's gradient, 1 clears a
 * GlGround's pendingRender when flag is false, and any other value routes several events to a
 * TextDesignOptionToolPanel. In that last branch, config and color changes update the panel at
 * once, touch end is saved through a delayed call, and history, layer list and tool stack events
 * each post a separate main-thread task.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.opengl.egl.GLSurfaceView;
import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextDesignHistoryTask;
import ly.img.android.pesdk.ui.panels.TextDesignLayerCalls;
import ly.img.android.pesdk.ui.panels.TextDesignRefreshTask;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignEventTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TextDesignDispatchCall implements StateChangeListener {
    public final int callType;

    public TextDesignDispatchCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((FocusUILayer) target).updateGradient(true);
                return;
            case 1: {
                // GlGround is used here through its GLSurfaceView type to reach pendingRender;
                // when flag is true the field is left unchanged.
                GLSurfaceView view = (GlGround) target;
                if (!flag) {
                    view.pendingRender = false;
                }
                return;
            }
            default: {
                TextDesignOptionToolPanel panel = (TextDesignOptionToolPanel) target;
                // Each event check is independent, so one batch such as UNDO plus LAYER_LIST posts
                // two main-thread tasks.
                if (state.hasEvent("EditorShowState.LAYER_TOUCH_END")) {
                    // Touch end goes through callDelayed instead of being invoked on the panel
                    // directly.
                    state.callDelayed(30, panel, TextDesignLayerCalls.saveCall);
                }
                // Config and color updates run directly on the calling thread, unlike the three
                // checks after this one.
                if (state.hasEvent("TextDesignLayerSettings.CONFIG") || state.hasEvent("TextDesignLayerSettings.COLOR")) {
                    panel.updateConfig();
                }
                if (state.hasEvent("HistoryState.UNDO") || state.hasEvent("HistoryState.REDO") || state.hasEvent("HistoryState.HISTORY_CREATED")) {
                    ThreadUtils.runOnMainThread(new TextDesignHistoryTask(state, panel));
                }
                if (state.hasEvent("LayerListSettings.LAYER_LIST") || state.hasEvent("LayerListSettings.SELECTED_LAYER")) {
                    ThreadUtils.runOnMainThread(new TextDesignRefreshTask(panel));
                }
                if (state.hasEvent("UiStateMenu.TOOL_STACK_CHANGED")) {
                    ThreadUtils.runOnMainThread(new TextDesignEventTask(state, panel));
                }
                return;
            }
        }
    }
}
