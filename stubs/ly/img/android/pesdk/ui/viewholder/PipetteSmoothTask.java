// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.viewholder;

import ly.img.android.pesdk.utils.ThreadUtils;

public final class PipetteSmoothTask extends ThreadUtils.MainThreadTask {
    public final ColorViewHolder holder;

    public PipetteSmoothTask(ColorViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.calls.add("PipetteSmoothTask");
    }
}
