// Stand-in for the media picker's grid view (wix.com.mediamanager.embeddedMediaPicker, not in the first commit; another
// area's class): the posted actions only record that they ran. Delete it when that area writes the view.
package wix.com.mediamanager.embeddedMediaPicker;

import android.content.Context;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class SafMediaGridView extends View {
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
