// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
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
