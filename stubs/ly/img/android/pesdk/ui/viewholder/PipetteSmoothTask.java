// Stand-in for the editor UI's PipetteSmoothTask (ly.img.android.pesdk.ui.viewholder): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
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
