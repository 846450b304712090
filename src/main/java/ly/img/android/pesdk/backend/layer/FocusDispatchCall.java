/*
 * Routes a state change to one of three targets, chosen by the constructor's callType. Value 0
 * treats the target as a FocusUILayer and reacts to each event name, 1 refreshes a GlGround, and
 * any other value updates a TextDesignOptionToolPanel's config. In branch 0 the transformation
 * update runs on the calling thread, while the mode, gradient and intensity work is posted to the
 * main thread as separate tasks.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.backend.views.GlGround;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FocusDispatchCall implements StateChangeListener {
    /**
     * Fixed at construction, this picks the switch branch for every later call, so the target must
     * match the type that branch casts to or a ClassCastException is thrown.
     */
    public final int callType;

    public FocusDispatchCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0: {
                FocusUILayer layer = (FocusUILayer) target;
                // Several events can arrive together, so each check is independent and one call
                // can post up to three main-thread tasks; for example, MODE plus INTENSITY posts a
                // mode task and an invalidate task.
                if (state.hasEvent("EditorShowState.TRANSFORMATION")) {
                    layer.updateShowState(state.getStateModel(EditorShowState.class));
                }
                if (state.hasEvent("FocusSettings.MODE")) {
                    ThreadUtils.runOnMainThread(new FocusModeRunnable(layer));
                }
                // Radius and position changes share one gradient task, so when both arrive
                // together it is still posted only once.
                if (state.hasEvent("FocusSettings.GRADIENT_RADIUS") || state.hasEvent("FocusSettings.POSITION")) {
                    ThreadUtils.runOnMainThread(new FocusGradientRunnable(layer));
                }
                if (state.hasEvent("FocusSettings.INTENSITY")) {
                    ThreadUtils.runOnMainThread(new FocusInvalidateRunnable(layer));
                }
                return;
            }
            case 1:
                ((GlGround) target).refresh();
                return;
            default:
                ((TextDesignOptionToolPanel) target).updateConfig();
                return;
        }
    }
}
