/*
 * Dispatches a state change by callType: 0 passes the EditorShowState model to a PaintGlLayer, 1
 * triggers the EditorActivity's save action, and any other value reacts to transform events on a
 * TransformToolPanel. In that last branch the flip and aspect work is posted to the main thread
 * rather than run directly.
 */
package ly.img.android.pesdk.backend.layer;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.activity.EditorActivity;
import ly.img.android.pesdk.ui.panels.TransformToolAspectRunnable;
import ly.img.android.pesdk.ui.panels.TransformToolFlipRunnable;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformFlipCall implements StateChangeListener {
    public final int callType;

    public TransformFlipCall(int callType) {
        this.callType = callType;
    }

    @Override
    public final void onStateChanged(StateReader state, Object target, boolean flag) {
        switch (callType) {
            case 0:
                ((PaintGlLayer) target).onShowStateChanged(state.getStateModel(EditorShowState.class));
                return;
            case 1:
                ((EditorActivity) target).onSaveClicked();
                return;
            default: {
                TransformToolPanel panel = (TransformToolPanel) target;
                // Flip and aspect are checked separately, so a batch carrying both posts two
                // tasks, with the flip task posted first.
                if (state.hasEvent("TransformSettings.HORIZONTAL_FLIP")) {
                    ThreadUtils.runOnMainThread(new TransformToolFlipRunnable(panel));
                }
                if (state.hasEvent("TransformSettings.ASPECT")) {
                    ThreadUtils.runOnMainThread(new TransformToolAspectRunnable(panel));
                }
                return;
            }
        }
    }
}
