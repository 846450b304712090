// Stand-in for the editor UI's AcceptButton (ly.img.android.pesdk.ui.widgets.buttons): the first commit holds no such class
// and its backend callers show only the names of its members. Only the members called, which record the calls.
package ly.img.android.pesdk.ui.widgets.buttons;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class AcceptButton extends View {
    public final List<String> calls = new ArrayList<>();

    public AcceptButton(Context context) {
        super(context);
    }
}
