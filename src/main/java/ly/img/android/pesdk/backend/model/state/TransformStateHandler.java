/*
 * Kind 0 applies the current load state to transform settings. Kind 1 asks the reader to invoke a
 * callback on a brush tool panel after a delay. Any other kind reacts to color pipette events on a
 * color view holder by posting main-thread tasks.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.PanelConstants;
import ly.img.android.pesdk.ui.viewholder.ColorViewHolder;
import ly.img.android.pesdk.ui.viewholder.PipettePositionTask;
import ly.img.android.pesdk.ui.viewholder.PipetteSmoothTask;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformStateHandler implements StateChangeListener {
    public final int kind;
    public TransformStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                ((TransformSettings) obj).applyLoadState(stateReader.getStateModel(LoadState.class));
                break;
            case 1:
                // The panel is not called here; callDelayed defers PanelConstants.CALLBACK on it
                // by 30, in whatever unit that method uses.
                stateReader.callDelayed(30, (BrushToolPanel) obj, PanelConstants.CALLBACK);
                break;
            default:
                ColorViewHolder colorViewHolder = (ColorViewHolder) obj;
                // The position and smooth-color checks are independent, so one call can post both
                // tasks, position first.
                if (stateReader.hasEvent("ColorPipetteState.POSITION")) {
                    ThreadUtils.runOnMainThread(new PipettePositionTask(colorViewHolder));
                }
                if (stateReader.hasEvent("ColorPipetteState.SMOOTH_COLOR")) {
                    ThreadUtils.runOnMainThread(new PipetteSmoothTask(colorViewHolder));
                }
                break;
        }
    }
}
