// Stand-in for the renderer of the editor SDK: a texture view that draws editor UI. It draws nothing.
package ly.img.android.pesdk.backend.views.abstracts;

import android.content.Context;
import android.view.View;

public class ImgLyUITextureView extends View {
    /** Render again once the current frame is done. */
    public Boolean b = false;

    public ImgLyUITextureView(Context context) {
        super(context);
    }
}
