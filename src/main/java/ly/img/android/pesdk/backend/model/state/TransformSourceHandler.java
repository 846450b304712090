/*
 * Kind 0 treats obj as transform settings and, when source info has been loaded, posts a
 * transform-source task to the main thread. Kind 1 makes a brush tool panel update its brush. Any
 * other kind gives an image filter view holder the current filter settings.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class TransformSourceHandler implements StateChangeListener {
    public final int kind;
    public TransformSourceHandler(int kind) {
        this.kind = kind;
    }

    @Override
    final public void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                TransformSettings transformSettings = (TransformSettings) obj;
                // Without the source-info event this branch does nothing; the task gets the
                // reader, not values read here.
                if (stateReader.hasEvent("LoadState.SOURCE_INFO")) {
                    ThreadUtils.runOnMainThread(new TransformSourceTask(transformSettings, stateReader));
                }
                break;
            case 1:
                ((BrushToolPanel) obj).updateBrush();
                break;
            default:
                ((ImageFilterViewHolder) obj).onValueChanged(stateReader.getStateModel(FilterSettings.class));
                break;
        }
    }
}
