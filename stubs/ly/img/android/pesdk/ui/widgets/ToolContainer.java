// Stand-in for the editor UI's ToolContainer (ly.img.android.pesdk.ui.widgets): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

public class ToolContainer {
    public final List<String> calls = new ArrayList<>();

    public void c(UiStateMenu uiStateMenu) {
        calls.add("c");
    }
}
