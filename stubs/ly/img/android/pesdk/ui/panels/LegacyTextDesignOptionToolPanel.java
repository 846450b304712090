// Stand-in for the editor UI's LegacyTextDesignOptionToolPanel (ly.img.android.pesdk.ui.panels): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.panels;

import java.util.ArrayList;
import java.util.List;

public class LegacyTextDesignOptionToolPanel {
    public final List<String> calls = new ArrayList<>();

    public void i() {
        calls.add("i");
    }
}
