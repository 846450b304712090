/*
 * Dispatches a state change by kind to one of three receivers. Kind 0 flags video composition
 * settings for update, and kind 1 passes the current history state to a brush tool panel. Any
 * other kind posts a filter-intensity task for an image filter view holder to the main thread.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.model.EventCallRegistry.StateChangeListener;
import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.viewholder.FilterIntensityTask;
import ly.img.android.pesdk.ui.viewholder.ImageFilterViewHolder;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class ImageFilterStateHandler implements StateChangeListener {
    public final int kind;
    public ImageFilterStateHandler(int kind) {
        this.kind = kind;
    }

    @Override
    final public void onStateChanged(StateReader stateReader, Object obj, boolean isInterceptionPhase) {
        switch (kind) {
            case 0:
                ((VideoCompositionSettings) obj).needsUpdate = true;
                break;
            case 1:
                ((BrushToolPanel) obj).onHistoryChanged(stateReader.getStateModel(HistoryState.class));
                break;
            default:
                ImageFilterViewHolder imageFilterViewHolder = (ImageFilterViewHolder) obj;
                // Changes other than the intensity event leave the view holder untouched; the task
                // receives the reader along with the view holder.
                if (stateReader.hasEvent("FilterSettings.INTENSITY")) {
                    ThreadUtils.runOnMainThread(new FilterIntensityTask(imageFilterViewHolder, stateReader));
                }
                break;
        }
    }
}
