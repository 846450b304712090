// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.panels;

import java.util.ArrayList;
import java.util.List;

public class TransformToolPanel {
    public final List<String> calls = new ArrayList<>();

    public void refreshState() {
        calls.add("refreshState");
    }

    public void refreshViews() {
        calls.add("refreshViews");
    }
}
