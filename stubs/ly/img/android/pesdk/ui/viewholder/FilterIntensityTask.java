// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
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
