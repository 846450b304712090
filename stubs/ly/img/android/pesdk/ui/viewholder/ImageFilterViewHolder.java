// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.viewholder;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.backend.model.state.FilterSettings;

public class ImageFilterViewHolder {
    public final List<String> calls = new ArrayList<>();

    public void onValueChanged(FilterSettings filterSettings) {
        calls.add("onValueChanged");
    }
}
