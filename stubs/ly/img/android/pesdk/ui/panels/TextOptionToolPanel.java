// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.panels;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public class TextOptionToolPanel {
    public final List<String> calls = new ArrayList<>();
    public boolean attached = true;
    public final UiStateMenu menu = new UiStateMenu();

    public boolean isAttached() {
        return attached;
    }

    public UiStateMenu g() {
        return menu;
    }

    public void h(HistoryState historyState) {
        calls.add("h");
    }

    public void i() {
        calls.add("i");
    }

    public void j() {
        calls.add("j");
    }

    public void saveEndState() {
        calls.add("saveEndState");
    }
}
