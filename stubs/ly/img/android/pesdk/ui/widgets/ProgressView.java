// Stand-in for the editor UI's ProgressView (ly.img.android.pesdk.ui.widgets): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.backend.model.state.ProgressState;

public class ProgressView {
    public final List<String> calls = new ArrayList<>();

    public void d(ProgressState progressState) {
        calls.add("d");
    }

    public void updateProgress(ProgressState progressState) {
        calls.add("updateProgress");
    }

    public void updateVisibility(ProgressState progressState) {
        calls.add("updateVisibility");
    }
}
