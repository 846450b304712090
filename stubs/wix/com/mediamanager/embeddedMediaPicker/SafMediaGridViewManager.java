// Stand-in for the media picker's grid view manager: the first commit holds no such class; as far as the editor UI's
// F calls it, a posted grid view is laid out again.
package wix.com.mediamanager.embeddedMediaPicker;

public class SafMediaGridViewManager {
    public static void onGridViewPosted(SafMediaGridView view) {
        view.requestLayout();
    }
}
