// Stand-in for the media picker's grid view: the first commit holds no such class and its callers show only the names
// of its members; a plain view whose posted actions only record that they ran.
package wix.com.mediamanager.embeddedMediaPicker;

import android.content.Context;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class SafMediaGridView extends FrameLayout {
    public final List<String> calls = new ArrayList<>();

    public SafMediaGridView(Context context) {
        super(context);
    }

    public static void c(SafMediaGridView view) {
        view.calls.add("c");
    }

    public static void k(SafMediaGridView view) {
        view.calls.add("k");
    }

    public static void n(SafMediaGridView view, List<?> items) {
        view.calls.add("n");
    }
}
