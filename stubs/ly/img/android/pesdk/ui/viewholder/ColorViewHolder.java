// Stand-in for the editor UI's ColorViewHolder (ly.img.android.pesdk.ui.viewholder): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.viewholder;

import java.util.ArrayList;
import java.util.List;

public class ColorViewHolder {
    public final List<String> calls = new ArrayList<>();

    public void onColorValueChanged() {
        calls.add("onColorValueChanged");
    }

    public void onPositionChanged() {
        calls.add("onPositionChanged");
    }
}
