// Stand-in for the image decoder of the editor SDK: where an image comes from. It decodes nothing.
package ly.img.android.pesdk.backend.decoder;

import android.net.Uri;

public class ImageSource {
    public final Uri uri;

    public ImageSource(Uri uri) {
        this.uri = uri;
    }
}
