// Stand-in for the media picker's grid view (wix area, issue 3), only as far as the editor UI's F names
// it: a plain view. Replace it with the wix area's class.
package wix.com.mediamanager.embeddedMediaPicker;

import android.content.Context;
import android.widget.FrameLayout;

public class SafMediaGridView extends FrameLayout {
    public SafMediaGridView(Context context) {
        super(context);
    }
}
