// Stand-in for the editor UI's BrushToolPanel (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public class BrushToolPanel {
    public final List<String> calls = new ArrayList<>();

    public void onHistoryChanged(HistoryState historyState) {
        calls.add("onHistoryChanged");
    }

    public void updateBrush() {
        calls.add("updateBrush");
    }
}
