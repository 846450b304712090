// Stand-in for the editor UI (issue 9): only what the backend calls; it records the calls. Delete it when
// src/main/java/ly/img/android/pesdk/ui comes into the build.
package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class CancelButton extends View {
    public final List<String> calls = new ArrayList<>();

    public CancelButton(Context context) {
        super(context);
    }
}
