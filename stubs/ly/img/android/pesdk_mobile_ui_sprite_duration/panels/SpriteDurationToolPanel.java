// Stand-in for ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel, the sprite duration panel of the editor UI:
// the first commit holds no such class and its callers show only the names of its members; it records the calls.
package ly.img.android.pesdk_mobile_ui_sprite_duration.panels;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.backend.model.state.HistoryState;

public class SpriteDurationToolPanel {
    public final List<String> calls = new ArrayList<>();

    public void onMenuChanged(HistoryState historyState) {
        calls.add("onMenuChanged");
    }

    public void onPlayStateChanged() {
        calls.add("onPlayStateChanged");
    }
}
