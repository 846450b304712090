// Stand-in for the editor SDK's ImageSource (an image engine): records the tasks handed to its loader.
package ly.img.android.pesdk.backend.decoder;

import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ImageSource {
    public final List<Object> tasks = new ArrayList<>();

    public static void b(ImageSource source, ThreadUtils.a task) {
        source.tasks.add(task);
    }
}
