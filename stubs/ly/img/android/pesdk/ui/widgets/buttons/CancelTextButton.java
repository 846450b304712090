// Stand-in for the editor UI's CancelTextButton (ly.img.android.pesdk.ui.widgets.buttons): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class CancelTextButton extends View {
    public final List<String> calls = new ArrayList<>();

    public CancelTextButton(Context context) {
        super(context);
    }
}
