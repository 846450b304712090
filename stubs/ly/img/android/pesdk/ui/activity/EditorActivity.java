// Stand-in for the editor UI's EditorActivity (ly.img.android.pesdk.ui.activity): the first commit holds no such class
// and its backend callers show only the names of its members. The editor's activity with those members; it records the calls.
package ly.img.android.pesdk.ui.activity;

import java.util.ArrayList;
import java.util.List;

public class EditorActivity extends ImgLyActivity {
    public final List<String> calls = new ArrayList<>();

    public void onSaveClicked() {
        calls.add("onSaveClicked");
    }

    public void onAcceptClicked() {
        calls.add("onAcceptClicked");
    }

    public void openForceTool() {
        calls.add("openForceTool");
    }

    public void setScreenOrientation() {
        calls.add("setScreenOrientation");
    }

    public void showLoadingErrorDialogIfNecessary() {
        calls.add("showLoadingErrorDialogIfNecessary");
    }
}
