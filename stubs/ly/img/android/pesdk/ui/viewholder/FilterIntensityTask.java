// Stand-in for the editor UI's FilterIntensityTask (ly.img.android.pesdk.ui.viewholder): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.viewholder;

import ly.img.android.pesdk.backend.model.state.manager.StateReader;
import ly.img.android.pesdk.utils.ThreadUtils;

public final class FilterIntensityTask extends ThreadUtils.MainThreadTask {
    public final ImageFilterViewHolder holder;
    public final StateReader stateReader;

    public FilterIntensityTask(ImageFilterViewHolder holder, StateReader stateReader) {
        this.holder = holder;
        this.stateReader = stateReader;
    }

    @Override
    public void run() {
        holder.calls.add("FilterIntensityTask");
    }
}
