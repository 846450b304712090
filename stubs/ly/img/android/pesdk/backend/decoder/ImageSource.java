// Stand-in for the image decoder of the editor SDK: where an image comes from. It decodes nothing; it records the
// tasks handed to its loader.
package ly.img.android.pesdk.backend.decoder;

import android.net.Uri;
import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.utils.ThreadUtils;

public class ImageSource {
    public final Uri uri;
    public final List<Object> tasks = new ArrayList<>();

    public ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static void b(ImageSource source, ThreadUtils.a task) {
        source.tasks.add(task);
    }
}
