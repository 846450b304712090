// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.model.state;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public class UiStateMenu extends StateObservable {
    public final List<String> calls = new ArrayList<>();

    public void E(String toolId) {
        calls.add("E");
    }
}
