// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.panels;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public class StickerOptionToolPanel {
    public final List<String> calls = new ArrayList<>();
    /** The selected sticker layer, null while none is. */
    public Object h;

    public void h() {
        calls.add("h");
    }

    public void updateHistoryButtons(HistoryState historyState) {
        calls.add("updateHistoryButtons");
    }

    public void updateOptions() {
        calls.add("updateOptions");
    }

    public void i() {
        calls.add("i");
    }

    public void k() {
        calls.add("k");
    }

    public void m() {
        calls.add("m");
    }

    public void refresh() {
        calls.add("refresh");
    }
}
