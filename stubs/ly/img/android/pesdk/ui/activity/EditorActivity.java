// Stand-in for the editor UI (issue 9): the editor's activity, with the members the backend calls; it
// records the calls. Delete it when src/main/java/ly/img/android/pesdk/ui comes into the build.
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
