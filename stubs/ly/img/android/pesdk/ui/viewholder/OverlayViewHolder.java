// Stand-in for the editor UI's OverlayViewHolder (ly.img.android.pesdk.ui.viewholder): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.viewholder;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;

public class OverlayViewHolder {
    public final List<String> calls = new ArrayList<>();

    public void onValueChanged(OverlaySettings overlaySettings) {
        calls.add("onValueChanged");
    }
}
